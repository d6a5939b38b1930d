/*
 * Turns a force-batch-close reply into a ForceBatchCloseResponse. In the CLASSIC path, item 10 is
 * first parsed into a key map. That map is shared by host information, the four failure fields and
 * TOR information. The other items are copied as raw strings, and PJ replies are mapped onto the
 * class by unpackSinglePjResponse.
 */
package com.pax.poslinksemiintegration.batch.unpacker;

import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinksemiintegration.batch.ForceBatchCloseResponse;
import com.pax.poslinksemiintegration.internal.builder.batch.ForceBatchCloseResponseBuilder;
import com.pax.poslinksemiintegration.internal.util.SemiUnpackUtil;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

import java.util.Map;

@SuppressWarnings("all")
public final class ForceBatchCloseUnpacker extends BaseUnpacker<ForceBatchCloseResponse> {
	@StrategyType(ProtoType.CLASSIC)
	private ForceBatchCloseResponse unpackResponseClassic(String msg) {
		ClassicProto classicProto = new ClassicProto();
		return classicProto.doUnpack(msg);
	}

	@StrategyType(ProtoType.PJ)
	private ForceBatchCloseResponse unpackResponsePj(String msg) {
		return SemiUnpackUtil.unpackSinglePjResponse(msg, ForceBatchCloseResponse.class);
	}

	static class ClassicProto extends BaseClassicUnpacker<ForceBatchCloseResponse> {
		@Override
		protected ForceBatchCloseResponse unpackResponse(String[] items) {
			// The highest index read is 11, so concat must leave at least twelve entries.
			items = SemiUnpackUtil.concat(items, 12);

			String additionalInfoStr = items[10];
			// Unlike the batch-clear and SAF-upload replies, TOR information here receives this
			// map instead of null, so the host and TOR helpers both see the same parsed keys.
			Map<String, String> extDataMap = SemiUnpackUtil.getExtDataMap(additionalInfoStr);

			return new ForceBatchCloseResponseBuilder()
					.hostInformation(SemiUnpackUtil.unpackHostInfo(items[4], extDataMap))	//Host Information
					.lineNumber(items[5])													//Line Number
					.linesMessage(items[6])												//Lines Message
					.timeStamp(items[7])													//Time Stamp
					.tid(items[8])															//TID
					.mid(items[9])															//MID
					.failedCount(SemiUnpackUtil.getOrDefault(extDataMap, "FAILEDCOUNT", ""))				//Failed Count
					.failedTransactionNumber(SemiUnpackUtil.getOrDefault(extDataMap, "FAILEDTRANSNO", ""))	//Failed Transaction Number
					.safFailedCount(SemiUnpackUtil.getOrDefault(extDataMap, "SAFFAILEDCOUNT", ""))			//SAF Failed Count
					.safFailedTotal(SemiUnpackUtil.getOrDefault(extDataMap, "SAFFAILEDTOTAL", ""))			//SAF Failed Total
					.torInformation(SemiUnpackUtil.unpackTorResponse(items[11], extDataMap))				//TOR Information
					.build();
		}

		@Override
		protected ForceBatchCloseResponse getResponse() {
			return new ForceBatchCloseResponse();
		}
	}
}
