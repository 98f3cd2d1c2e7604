/*
 * Checks two transfer rules against the default profile: the chunk size picked for a content
 * length stays within the profile's minimum and maximum, and a buffering stream exposes no data
 * until transfer has copied its source into it.
 */
package com.sun.javafx.io.http.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class TransferRulesTest {
    /** A task whose notifications go to a handler with no request, which drops them. */
    private final HttpTask task = new HttpTask(1, null, new CallbackHandler(), DefaultProfile.load());

    @Test
    public void optimalChunkSizeKeepsToTheProfileBounds() {
        int max = DefaultProfile.load().getMaxChunkSize();
        int min = DefaultProfile.load().getMinChunkSize();
        // A negative length, taken here as an unknown size, yields the maximum chunk; lengths just
        // past either bound are clamped to that bound.
        assertEquals(max, task.optimalChunkSize(-1));
        assertEquals(max, task.optimalChunkSize(max + 1L));
        assertEquals(min, task.optimalChunkSize(min - 1L));
        // With the default profile's settings a length of 50000 is expected to give a chunk of
        // 2000.
        assertEquals(2000, task.optimalChunkSize(50000));
    }

    @Test
    public void bufferingStreamReadsOnlyAfterTransfer() throws IOException {
        BufferingInputStream bis = new BufferingInputStream(stream("body"), -1);
        // Before transfer, read and available report nothing instead of failing, while skip throws
        // IllegalStateException.
        assertEquals(-1, bis.read());
        assertEquals(0, bis.available());
        try {
            bis.skip(1);
            fail("skip before transfer");
        } catch (IllegalStateException expected) {
        }
        // After transfer all four bytes of "body" are buffered, and once the stream is closed,
        // read returns -1 again.
        bis.transfer(task, -1);
        assertEquals(4, bis.available());
        assertEquals("body", new String(bis.readAllBytes(), StandardCharsets.UTF_8));
        bis.close();
        assertEquals(-1, bis.read());

        // Cancelling the task makes the next transfer throw InterruptedIOException, and the task
        // stays marked as cancelled.
        task.cancel();
        try {
            new BufferingInputStream(stream("body"), 4).transfer(task, 4);
            fail("cancelled transfer");
        } catch (InterruptedIOException expected) {
            assertTrue(task.isCancelled());
        }
    }

    private static InputStream stream(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }
}
