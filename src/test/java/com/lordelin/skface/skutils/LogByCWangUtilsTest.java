/*
 * Checks that logi appends a line to a file named by today's date under external storage.
 */
package com.lordelin.skface.skutils;

import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogByCWangUtilsTest {

    @Test
    public void logiAppendsTheLineToTheDatedFileUnderExternalStorage() throws Exception {
        // External storage is marked mounted before the log call writes there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LogByCWangUtils.logi("Tag", "hello");

        File dir = new File(Environment.getExternalStorageDirectory(), "com.lordelin.skfacelib/SKFaceLog");
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // The path is built the same way as in the example: date, then TAG.
        List<String> lines = Files.readAllLines(new File(dir, day + LogByCWangUtils.TAG).toPath(), StandardCharsets.UTF_8);
        // Only the last line is checked, since lines from earlier runs the same day stay in the
        // file; it ends with tag, colon and message.
        assertTrue(lines.get(lines.size() - 1).endsWith("Tag:hello"));
    }
}
