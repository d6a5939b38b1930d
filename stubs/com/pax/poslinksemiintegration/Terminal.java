package com.pax.poslinksemiintegration;

import com.pax.poslinkadmin.constant.TransactionType;
import com.pax.poslinkadmin.util.AmountRequest;
import com.pax.poslinksemiintegration.constant.CardType;
import com.pax.poslinksemiintegration.util.AccountResponse;
import com.pax.poslinksemiintegration.util.AmountResponse;
import com.pax.poslinksemiintegration.util.TraceRequest;
import com.pax.poslinksemiintegration.util.TraceResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the device maker's payment terminal (not served here). It approves a sale or
 * authorization for the amount asked (cents, as digits), and an adjustment of a sale it approved
 * earlier (found by its ECR reference) to the new amount and tip. Approved: code "000000",
 * message "OK". The static {@link #outcome} makes it decline instead ("000100", "DECLINE") or
 * wait for a card that never comes until {@link #cancel()} or {@link #cardTimeoutMs} ends the
 * wait ("100002", "ABORTED"). The card read on approval is {@link #cardNumber}, reported masked.
 */
public class Terminal {
    public enum Outcome {
        APPROVE,
        DECLINE,
        CANCEL
    }

    public static volatile Outcome outcome = Outcome.APPROVE;
    public static volatile long cardTimeoutMs = 60_000;
    public static volatile String cardNumber = "4111111111111111";
    public static volatile CardType cardType = CardType.VISA;
    public static volatile String cardHolder = "TEST CARD";
    public static final String SERIAL_NUMBER = "STANDIN00001";

    final Transaction transaction = new Transaction(this);
    final Map<String, String> approved = new HashMap<>();
    int sequence;
    volatile CountDownLatch waiting;

    public Transaction getTransaction() {
        return transaction;
    }

    /** Ends a transaction that is waiting for a card. */
    public void cancel() {
        CountDownLatch latch = waiting;
        if (latch != null) {
            latch.countDown();
        }
    }

    static class Reply {
        String code;
        String message;
        AmountResponse amount = new AmountResponse("", "");
        AccountResponse account = new AccountResponse();
        TraceResponse trace;
    }

    Reply run(TransactionType type, AmountRequest amount, TraceRequest trace) {
        String total = amount == null ? "" : amount.getTransactionAmount();
        String tip = amount == null || amount.getTipAmount() == null ? "" : amount.getTipAmount();
        String ecr = trace == null ? "" : trace.getEcrReferenceNumber();
        Date now = new Date();
        Reply reply = new Reply();
        reply.trace = new TraceResponse(ecr, "", "", "", "", SERIAL_NUMBER, stamp(now));
        if (type == null || total == null || !total.matches("\\d{1,12}") || !tip.matches("\\d{0,12}")) {
            return fail(reply, "100001", "INVALID PARAMETER");
        }
        if (outcome == Outcome.DECLINE) {
            return fail(reply, "000100", "DECLINE");
        }
        if (outcome == Outcome.CANCEL) {
            CountDownLatch latch = new CountDownLatch(1);
            waiting = latch;
            try {
                latch.await(cardTimeoutMs, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            waiting = null;
            return fail(reply, "100002", "ABORTED");
        }
        synchronized (this) {
            if (type == TransactionType.ADJUST
                    && (trace == null || !approved.containsKey(trace.getOriginalEcrReferenceNumber()))) {
                return fail(reply, "100003", "ORIGINAL TRANSACTION NOT FOUND");
            }
            approved.put(ecr, total);
            sequence++;
            String number = String.valueOf(sequence);
            reply.trace = new TraceResponse(ecr, UUID.randomUUID().toString(), number, number,
                    new SimpleDateFormat("yyyyMMdd", Locale.US).format(now), SERIAL_NUMBER, stamp(now));
        }
        String card = cardNumber;
        String masked = card.replaceAll(".(?=.{4})", "*");
        reply.account = new AccountResponse(masked, null, "", null, "", "", cardType, cardHolder,
                "", "", null, null, null, "", "", "", "", "", card.substring(0, Math.min(6, card.length())),
                "", null, null);
        reply.amount = new AmountResponse(total, tip);
        reply.code = "000000";
        reply.message = "OK";
        return reply;
    }

    static Reply fail(Reply reply, String code, String message) {
        reply.code = code;
        reply.message = message;
        return reply;
    }

    static String stamp(Date date) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(date);
    }
}
