/*
 * Turns a delete-transaction reply into a DeleteTransactionResponse whose only CLASSIC field is
 * TOR information. PJ replies are mapped onto the class by unpackSinglePjResponse.
 */
package com.pax.poslinksemiintegration.batch.unpacker;

import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinksemiintegration.batch.DeleteTransactionResponse;
import com.pax.poslinksemiintegration.internal.builder.batch.DeleteTransactionResponseBuilder;
import com.pax.poslinksemiintegration.internal.util.SemiUnpackUtil;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

@SuppressWarnings("all")
public final class DeleteTransactionUnpacker extends BaseUnpacker<DeleteTransactionResponse> {
	@StrategyType(ProtoType.CLASSIC)
	private DeleteTransactionResponse unpackResponseClassic(String msg) {
		ClassicProto classicProto = new ClassicProto();
		return classicProto.doUnpack(msg);
	}

	@StrategyType(ProtoType.PJ)
	private DeleteTransactionResponse unpackResponsePj(String msg) {
		return SemiUnpackUtil.unpackSinglePjResponse(msg, DeleteTransactionResponse.class);
	}

	static class ClassicProto extends BaseClassicUnpacker<DeleteTransactionResponse> {
		@Override
		protected DeleteTransactionResponse unpackResponse(String[] items) {
			// Only index 4 is read, so five entries suffice here. That is one fewer than the
			// batch-clear and delete-SAF-file replies, which read index 5.
			items = SemiUnpackUtil.concat(items, 5);

			return new DeleteTransactionResponseBuilder()
					.torInformation(SemiUnpackUtil.unpackTorResponse(items[4], null))	//TOR Information
					.build();
		}

		@Override
		protected DeleteTransactionResponse getResponse() {
			return new DeleteTransactionResponse();
		}
	}
}
