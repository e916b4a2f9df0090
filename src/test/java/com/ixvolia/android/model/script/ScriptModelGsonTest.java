package com.ixvolia.android.model.script;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;

public class ScriptModelGsonTest {
    @Test
    public void gsonReadsTheBridgeJson() {
        FirebaseLog log = new Gson().fromJson("{\"eventName\":\"purchase\",\"params\":{\"value\":12.5,"
                + "\"currency\":\"USD\",\"items\":[{\"item_id\":\"A1\",\"quantity\":2}]}}", FirebaseLog.class);
        assertEquals("purchase", log.getEventName());
        HashMap<String, Object> params = log.getParams();
        assertEquals(12.5, params.get("value"));
        assertEquals("USD", params.get("currency"));
        assertTrue(params.get("items") instanceof ArrayList);

        NotificationAgree agree = new Gson().fromJson("{\"pushValue\":\"y\",\"mbrNo\":\"M1\",\"aprTpCd\":\"PUSH_PRM\"}", NotificationAgree.class);
        assertEquals("NotificationAgree(pushValue=y, mbrNo=M1, aprTpCd=PUSH_PRM)", agree.toString());
    }
}
