package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import java.util.Map;

@Deprecated
public class r {
    private View e;
    private com.google.android.gms.ads.l f;
    private boolean g;
    protected Bundle c = new Bundle();
    protected boolean a = false;
    protected boolean b = false;
    protected View d = null;

    public final void a(Bundle bundle) {
        this.c = bundle;
    }

    public final void b(boolean value) {
        this.b = value;
    }

    public final void c(boolean value) {
        this.a = value;
    }

    public final boolean d() {
        return this.a;
    }

    public final com.google.android.gms.ads.l e() {
        return this.f;
    }

    public boolean f() {
        return this.g;
    }

    public void g() {
    }

    public final View h() {
        return this.e;
    }

    public View a() {
        return this.d;
    }

    public void b(View view) {
        this.d = view;
    }

    public final boolean c() {
        return this.b;
    }

    public final void a(com.google.android.gms.ads.l value) {
        this.f = value;
    }

    public final Bundle b() {
        return this.c;
    }

    public void c(View view) {
        this.e = view;
    }

    public void a(View view, Map<String, View> map, Map<String, View> map2) {
    }

    public void a(View view) {
    }

    @Deprecated
    public void d(View view) {
    }

    public void e(View view) {
    }

    public void a(boolean value) {
        this.g = value;
    }
}
