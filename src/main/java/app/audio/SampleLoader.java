/*
 * Produces the grand-piano sample for one note and layer as a SampleBlock, going through the
 * SampleLibrary's memory cache. On a miss it decodes PCM from the downloaded file listed in
 * grandFiles or, when no file is usable for that layer, from the bundled asset. It then adds the
 * decode time to the library's statistics, caches the block and evicts other entries while
 * cachedBytes exceeds maxCacheBytes. Other instruments, unlisted notes and decode failures yield
 * null.
 */
package app.audio;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import util.HashUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds the library, note and layer fixed at construction; each invoke repeats the full lookup, so
 * a later call can hit the cache filled by an earlier one.
 */
public final class SampleLoader implements Function0 {
    public final SampleLibrary library;
    public final int note;
    public final int layer;

    public SampleLoader(SampleLibrary library, int note, int layer) {
        this.library = library;
        this.note = note;
        this.layer = layer;
    }

    @Override
    public final Object invoke() {
        SampleLibrary library = this.library;
        int note = this.note;
        int layer = this.layer;
        // Any other instrument gets null at once, without reading or filling the cache.
        if (!Intrinsics.areEqual(library.instrumentName, "grand-piano")) {
            return null;
        }
        String key = HashUtils.join(note, layer, "g:", ":");
        SampleBlock cached = (SampleBlock) library.memoryCache.get(key);
        if (cached != null) {
            return cached;
        }
        // Timing starts before a file is chosen or opened, so the recorded latency covers opening,
        // decoding and closing the stream.
        long decodeStart = System.nanoTime();
        File resolved = null;
        PcmData pcm = null;
        File[] files = (File[]) library.grandFiles.get(note);
        // An out-of-range layer leaves resolved null, so the asset path is used if the note is
        // listed.
        if (files != null && layer >= 0 && layer < files.length) {
            resolved = files[layer];
        }
        if (resolved != null) {
            // Decode from a downloaded file; any failure yields no sample
            Object result;
            try {
                FileInputStream stream = new FileInputStream(resolved);
                try {
                    result = r4.s_2.n(stream);
                } catch (Throwable th) {
                    // Closes the stream while keeping the decode error primary, then rethrows so
                    // the outer catch turns it into a Failure and pcm ends up null.
                    CloseableKt.closeFinally(stream, th);
                    throw th;
                }
                stream.close();
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            pcm = (PcmData) (result instanceof Result.Failure ? null : result);
        } else if (library.grandFiles.containsKey(note)) {
            // Fall back to the bundled asset
            Object result;
            try {
                // Reached when the note is listed but has no usable file for this layer, e.g.
                // layer 3 of a two-file array, a null array or a null entry.
                InputStream stream = library.context.getAssets().open(library.assetRoot + "/" + SampleLibrary.grandFileName(note, layer));
                try {
                    result = r4.s_2.n(stream);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(stream, th);
                    throw th;
                }
                stream.close();
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            pcm = (PcmData) (result instanceof Result.Failure ? null : result);
        }
        if (pcm == null) {
            return null;
        }
        long latencyMicros = (System.nanoTime() - decodeStart) / 1000;
        // Decode time in whole milliseconds selects the decodeMillisCounts slot, e.g. 12,500 µs goes
        // to slot 12.
        int slot = RangesKt.coerceIn((int) (latencyMicros / 1000), 0, 64);
        // Incremented under the array's lock so concurrent loads don't lose counts.
        synchronized (library.decodeMillisCounts) {
            library.decodeMillisCounts[slot] = library.decodeMillisCounts[slot] + 1;
        }
        library.decodedCount.incrementAndGet();
        if (latencyMicros > library.slowestDecodeMicros) {
            library.slowestDecodeMicros = latencyMicros;
        }
        short[] audio = pcm.samples;
        // Two bytes per 16-bit sample: 44,100 samples count as 88,200 bytes.
        long sizeBytes = audio.length * 2L;
        SampleBlock block = new SampleBlock(audio, pcm.frameCount, sizeBytes);
        synchronized (library) {
            library.memoryCache.put(key, block);
            library.cachedBytes += sizeBytes;
            // Evict other entries until the cache fits its byte budget
            Iterator iterator = library.memoryCache.entrySet().iterator();
            // The new key is skipped, so it survives even when it alone exceeds maxCacheBytes;
            // e.g. a budget of 100 with A (60) cached and the new block (50) gives 110, so A is
            // removed and 50 remains.
            while (library.cachedBytes > library.maxCacheBytes && iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (!Intrinsics.areEqual(entry.getKey(), key)) {
                    library.cachedBytes -= ((SampleBlock) entry.getValue()).sizeBytes;
                    iterator.remove();
                }
            }
        }
        return block;
    }
}
