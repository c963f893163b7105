/*
 * Checks that every ID constant in the app's and two libraries' R classes appears, with its type
 * and name, in aapt's dump of the packed app resources.
 */
package com.fenritec.elephantleopard;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Scanner;
import org.junit.Test;

public class RTest {

    @Test
    public void everyIdNamesItsResourceInThePackedTable() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "dump", "resources", "target/app.ap_").start();
        // The \A delimiter makes all output one token, and empty output makes next() throw.
        String table = new Scanner(aapt.getInputStream()).useDelimiter("\\A").next();
        Class<?>[] rs = {R.class, com.zenbevio.purchasing.R.class, com.android.vending.billing.R.class};
        for (Class<?> r : rs) {
            for (Class<?> type : r.getClasses()) {
                for (Field id : type.getFields()) {
                    // Library IDs are matched under the app's package, so drawable icon 0x7f020001
                    // must appear as com.fenritec.elephantleopard:drawable/icon.
                    String line = String.format("spec resource 0x%08x com.fenritec.elephantleopard:%s/%s:",
                            id.getInt(null), type.getSimpleName(), id.getName());
                    assertTrue(r.getName() + ": " + line, table.contains(line));
                }
            }
        }
    }
}
