package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;

public final class Il {
    private long a;

    // Parses the buffer once and caches the resulting duration; returns 0 on any parse failure.
    public final long a(ByteBuffer byteBuffer) {
        long cached = this.a;
        // Only a positive result is cached, so a result of 0 is computed again on the next call.
        if (cached > 0) {
            return cached;
        }
        try {
            // Flipping a duplicate leaves the caller's position and limit untouched. Parsing
            // covers only the bytes before the caller's current position.
            ByteBuffer duplicate = byteBuffer.duplicate();
            ((Buffer) duplicate).flip();
            Fl source = new Fl(duplicate);
            Iterator it = new il(source, Ml.c).a().iterator();
            ln container = null;
            while (true) {
                if (it.hasNext()) {
                    km box = (km) it.next();
                    if (box instanceof ln) {
                        container = (ln) box;
                        break;
                    }
                } else {
                    break;
                }
            }
            Lo lo = null;
            // If no matching box is found, the null dereference is caught below and 0 is returned.
            for (km child : container.a()) {
                if (child instanceof Lo) {
                    lo = (Lo) child;
                    break;
                }
            }
            // Multiplying before dividing keeps precision. For example, c()=90000 and d()=600 give
            // 150000. A d() of 0 throws ArithmeticException and returns 0.
            this.a = (lo.c() * 1000L) / lo.d();
            return this.a;
        } catch (RuntimeException | IOException unused) {
            return 0;
        }
    }
}
