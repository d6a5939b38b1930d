/*
 * Runs the app's two PAX periphery paths under Robolectric. In the first, a receipt built with
 * PrintDataFormatter goes through POSLinkPrinter.print and ends up as a bitmap in
 * PrintManager.printed. In the second, the rear scanner from getScanner passes a code given to
 * ScannerManager.show on to its listener. Both devices come from
 * POSLinkPeripheries.getInstance(context) and answer through callbacks. Each test therefore waits
 * up to 10 seconds on a CountDownLatch of one and carries results out of the listener in a
 * one-slot array.
 */
package com.pax.poslinkperipheries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.pax.api.PrintManager;
import com.pax.api.scanner.ScannerManager;
import com.pax.poslinkperipheries.printer.POSLinkPrinter;
import com.pax.poslinkperipheries.printer.POSLinkPrinter.PrintDataFormatter;
import com.pax.poslinkperipheries.scanner.POSLinkScanner;
import com.pax.poslinkperipheries.scanner.ScanResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The paths the app takes through the PAX peripheries, on the stand-in terminal (stubs/com/pax/api).
 */
@RunWith(RobolectricTestRunner.class)
public class POSLinkPeripheriesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void printerPrintsFormattedTextAsBitmapOfModelWidth() throws Exception {
        // The model name picks the paper width, which is checked against the A920 recommended
        // width at the end.
        ShadowBuild.setModel("A920");
        POSLinkPrinter printer = POSLinkPeripheries.getInstance(context).getPrinter();
        String receipt = new PrintDataFormatter().addCenterAlign().addBigFont().addContent("RECEIPT")
                .addLineSeparator().addLeftAlign().addNormalFont().addContent("Coffee").addRightAlign()
                .addContent("2.50").addLineSeparator().build();
        CountDownLatch done = new CountDownLatch(1);
        ProcessResult[] error = new ProcessResult[1];
        // printed is a static list shared across tests, so the test counts from its present size
        // rather than from zero.
        int before = PrintManager.printed.size();

        printer.print(receipt, POSLinkPrinter.CutMode.DO_NOT_CUT, new POSLinkPrinter.PrintListener() {
            @Override
            public void onSuccess() {
                done.countDown();
            }

            @Override
            public void onError(ProcessResult result) {
                error[0] = result;
                done.countDown();
            }
        }, false);

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNull(error[0]);
        assertEquals(before + 1, PrintManager.printed.size());
        Bitmap paper = PrintManager.printed.get(before);
        assertEquals(POSLinkPrinter.RecommendWidth.A920_RECOMMEND_WIDTH, paper.getWidth());
    }

    @Test
    public void rearScannerOpensAndReadsCodeShownToCamera() throws Exception {
        POSLinkScanner scanner = POSLinkPeripheries.getInstance(context).getScanner("REAR");
        assertEquals(ProcessResult.CODE_OK, scanner.open().getCode());
        CountDownLatch done = new CountDownLatch(1);
        ScanResult[] read = new ScanResult[1];

        scanner.start(new POSLinkScanner.IScanListener() {
            @Override
            public void onRead(ScanResult result) {
                read[0] = result;
            }

            @Override
            public void onFinish() {
                done.countDown();
            }
        });
        // The code is shown only after start, so the listener is already in place to read it.
        // onFinish, not onRead, releases the latch.
        ScannerManager.show("EAN13", "4006381333931");

        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("EAN13", read[0].getFormat());
        assertEquals("4006381333931", read[0].getContent());
        assertEquals(ProcessResult.CODE_OK, scanner.close().getCode());
    }
}
