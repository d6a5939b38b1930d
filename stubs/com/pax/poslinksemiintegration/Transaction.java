/*
 * Both doCredit and doDebit answer in-process from Terminal.run in this stub, unlike the SDK,
 * which sends each request to a payment terminal over the configured connection.
 */
package com.pax.poslinksemiintegration;

import com.pax.poslinkadmin.ExecutionResult;
import com.pax.poslinksemiintegration.transaction.DoCreditRequest;
import com.pax.poslinksemiintegration.transaction.DoCreditResponse;
import com.pax.poslinksemiintegration.transaction.DoDebitRequest;
import com.pax.poslinksemiintegration.transaction.DoDebitResponse;

/**
 * Stand-in for the device maker's transaction commands of a terminal (not served here).
 */
public class Transaction {
    final Terminal terminal;

    Transaction(Terminal terminal) {
        this.terminal = terminal;
    }

    public ExecutionResult<DoCreditResponse> doCredit(DoCreditRequest request) {
        Terminal.Reply reply = terminal.run(request.getTransactionType(),
                request.getAmountInformation(), request.getTraceInformation());
        DoCreditResponse response = new DoCreditResponse(reply.amount, reply.account, reply.trace);
        response.setResponseCode(reply.code);
        response.setResponseMessage(reply.message);
        return new ExecutionResult<>(response);
    }

    public ExecutionResult<DoDebitResponse> doDebit(DoDebitRequest request) {
        Terminal.Reply reply = terminal.run(request.getTransactionType(),
                request.getAmountInformation(), request.getTraceInformation());
        DoDebitResponse response = new DoDebitResponse(reply.account, reply.trace);
        response.setResponseCode(reply.code);
        response.setResponseMessage(reply.message);
        return new ExecutionResult<>(response);
    }
}
