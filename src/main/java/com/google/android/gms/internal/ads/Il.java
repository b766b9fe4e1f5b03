package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.PropertyBoxParserImpl;
import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.MovieBox;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.googlecode.mp4parser.MemoryDataSourceImpl;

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
            MemoryDataSourceImpl source = new MemoryDataSourceImpl(duplicate.slice());
            Iterator it = new IsoFile(source, new PropertyBoxParserImpl()).getBoxes().iterator();
            MovieBox container = null;
            while (true) {
                if (it.hasNext()) {
                    Box box = (Box) it.next();
                    if (box instanceof MovieBox) {
                        container = (MovieBox) box;
                        break;
                    }
                } else {
                    break;
                }
            }
            MovieHeaderBox lo = null;
            // If no matching box is found, the null dereference is caught below and 0 is returned.
            for (Box child : container.getBoxes()) {
                if (child instanceof MovieHeaderBox) {
                    lo = (MovieHeaderBox) child;
                    break;
                }
            }
            // Multiplying before dividing keeps precision. For example, a duration of 90000 and a timescale of 600 give
            // 150000. A timescale of 0 throws ArithmeticException and returns 0.
            this.a = (lo.getDuration() * 1000L) / lo.getTimescale();
            return this.a;
        } catch (RuntimeException | IOException unused) {
            return 0;
        }
    }
}
