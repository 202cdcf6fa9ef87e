/*
 * Tests the reply helpers, which judge a reply by its shape and pull fields out as text, and the
 * amount formatters, which truncate.
 */
package com.jalvilin.foldcity.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class UtilsTest {

    @Test
    public void everyReplyWithACodeReachesTheScreen() {
        // Any code value passes, even 2222 with null data; only the shape counts.
        assertTrue(JsonUtils.isSuccess("{\"code\":\"2222\",\"message\":\"请先登录\",\"data\":null}"));
        assertFalse(JsonUtils.isSuccess("{\"message\":\"no code\"}"));
        assertFalse(JsonUtils.isSuccess("[{\"code\":\"1111\"}]"));
        assertFalse(JsonUtils.isSuccess("<html>502</html>"));
        assertFalse(JsonUtils.isSuccess(null));
        assertEquals("请先登录", JsonUtils.getFiledData("{\"code\":\"1001\",\"message\":\"请先登录\"}", "message"));
        // A nested object comes back as its JSON text.
        assertEquals("{\"a\":1}", JsonUtils.getFiledData("{\"data\":{\"a\":1}}", "data"));
        // Unparsable input gives null rather than throwing.
        assertNull(JsonUtils.getFiledData("not json", "message"));
    }

    @Test
    public void amountsAreCutNeverRoundedUp() {
        assertEquals("0.7000", DateUtil.round(1 - 0.3));
        assertEquals("4999.7000", DateUtil.round(4999.7));
        // 1.999 gives 1.99, where rounding would give 2.00.
        assertEquals("1.99", DateUtil.roundWallet(1.999));
        assertEquals("12.9", DateUtil.roundZero(12.9));
    }
}
