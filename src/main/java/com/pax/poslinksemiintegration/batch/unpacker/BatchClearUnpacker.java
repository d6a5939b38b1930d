/*
 * Turns a batch-clear reply into a BatchClearResponse. A CLASSIC reply is given to the doUnpack
 * method of a new ClassicProto. ClassicProto supplies the item-to-field mapping in unpackResponse
 * and the empty response in getResponse. A PJ reply is mapped straight onto the response class by
 * unpackSinglePjResponse.
 */
package com.pax.poslinksemiintegration.batch.unpacker;

import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinksemiintegration.batch.BatchClearResponse;
import com.pax.poslinksemiintegration.internal.builder.batch.BatchClearResponseBuilder;
import com.pax.poslinksemiintegration.internal.util.SemiUnpackUtil;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

@SuppressWarnings("all")
public final class BatchClearUnpacker extends BaseUnpacker<BatchClearResponse> {
	@StrategyType(ProtoType.CLASSIC)
	private BatchClearResponse unpackResponseClassic(String msg) {
		ClassicProto classicProto = new ClassicProto();
		return classicProto.doUnpack(msg);
	}

	@StrategyType(ProtoType.PJ)
	private BatchClearResponse unpackResponsePj(String msg) {
		return SemiUnpackUtil.unpackSinglePjResponse(msg, BatchClearResponse.class);
	}

	static class ClassicProto extends BaseClassicUnpacker<BatchClearResponse> {
		@Override
		protected BatchClearResponse unpackResponse(String[] items) {
			// Only index 5 is read below, so the array after concat must hold at least six
			// entries. Indexes 0 to 4 are not used in this method.
			items = SemiUnpackUtil.concat(items, 6);

			return new BatchClearResponseBuilder()
					.torInformation(SemiUnpackUtil.unpackTorResponse(items[5], null))				//TOR Information
					.build();
		}

		@Override
		protected BatchClearResponse getResponse() {
			return new BatchClearResponse();
		}
	}
}
