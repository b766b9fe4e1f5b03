package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.Map;

/**
 * Plain holder of values. Fields without a setter keep their defaults: k stays false, r stays 0,
 * and o stays the Bundle created here.
 */
public class y {
    private View l;
    private View m;
    private Object n;
    private String a;
    private List<com.google.android.gms.ads.formats.b_2.b_3> b;
    private String c;
    private com.google.android.gms.ads.formats.b_2.b_3 d;
    private String e;
    private String f;
    private Double g;
    private String h;
    private String i;
    private com.google.android.gms.ads.l j;
    private boolean p;
    private boolean q;
    private float r;
    private boolean k = false;
    /**
     * Starts as an empty Bundle and no setter replaces it, so e() never returns null.
     */
    private Bundle o = new Bundle();

    public View a() {
        return this.l;
    }

    public final void a(List<com.google.android.gms.ads.formats.b_2.b_3> list) {
        this.b = list;
    }

    public final void b(String str) {
        this.c = str;
    }

    public final void c(String str) {
        this.e = str;
    }

    public final Bundle e() {
        return this.o;
    }

    public final String f() {
        return this.a;
    }

    public final String b() {
        return this.f;
    }

    /**
     * Setter and getter letters do not pair. a(String) fills b(), d(String) fills f(), c(String)
     * fills d(), b(String) fills c(), and e(String) fills l().
     */
    public final Double m() {
        return this.g;
    }

    public final String n() {
        return this.h;
    }

    public final com.google.android.gms.ads.l o() {
        return this.j;
    }

    public boolean p() {
        return this.k;
    }

    public void b(View view) {
    }

    /**
     * Always throws NullPointerException unless a subclass overrides it.
     */
    public void a(View view, Map<String, View> map, Map<String, View> map2) {
        throw null;
    }

    public void a(View view) {
    }

    public void q() {
    }

    public final View r() {
        return this.m;
    }

    public final Object s() {
        return this.n;
    }

    public final void a(com.google.android.gms.ads.formats.b_2.b_3 value) {
        this.d = value;
    }

    public final void b(boolean value) {
        this.p = value;
    }

    public final String c() {
        return this.c;
    }

    public final String d() {
        return this.e;
    }

    public final com.google.android.gms.ads.formats.b_2.b_3 g() {
        return this.d;
    }

    public final List<com.google.android.gms.ads.formats.b_2.b_3> h() {
        return this.b;
    }

    public final void a(String str) {
        this.f = str;
    }

    public final void d(String str) {
        this.a = str;
    }

    public final void e(String str) {
        this.i = str;
    }

    public final void a(Double d) {
        this.g = d;
    }

    public final void f(String str) {
        this.h = str;
    }

    public final void a(Object obj) {
        this.n = obj;
    }

    public final void a(boolean value) {
        this.q = value;
    }

    public final boolean j() {
        return this.q;
    }

    public final void a(com.google.android.gms.ads.l value) {
        this.j = value;
    }

    public float i() {
        return this.r;
    }

    public final boolean k() {
        return this.p;
    }

    public final String l() {
        return this.i;
    }
}
