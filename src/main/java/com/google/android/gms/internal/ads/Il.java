package com.google.android.gms.internal.ads;

import java.io.EOFException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;

import com.coremedia.iso.BoxParser;
import com.coremedia.iso.IsoFile;
import com.coremedia.iso.IsoTypeReader;
import com.coremedia.iso.PropertyBoxParserImpl;
import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.Container;
import com.coremedia.iso.boxes.MovieBox;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.googlecode.mp4parser.DataSource;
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
            // The data source ends the parse with an exception at the end of the data (the library's
            // read gives -1 there, on which its box parse would loop).
            MemoryDataSourceImpl source = new MemoryDataSourceImpl(duplicate.slice()) {
                @Override
                public int read(ByteBuffer target) throws IOException {
                    int read = super.read(target);
                    if (read < 0) {
                        throw new EOFException();
                    }
                    return read;
                }
            };
            // The box parser refuses a box that claims more bytes than remain before its content is allocated.
            BoxParser parser = new PropertyBoxParserImpl() {
                @Override
                public Box parseBox(DataSource data, Container parent) throws IOException {
                    long start = data.position();
                    ByteBuffer header = ByteBuffer.allocate(16);
                    data.read(header);
                    data.position(start);
                    long size = IsoTypeReader.readUInt32(header.rewind());
                    if ((size == 1 ? IsoTypeReader.readUInt64(header.position(8)) : size) > data.size() - start) {
                        throw new EOFException();
                    }
                    return super.parseBox(data, parent);
                }
            };
            Iterator it = new IsoFile(source, parser).getBoxes().iterator();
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
