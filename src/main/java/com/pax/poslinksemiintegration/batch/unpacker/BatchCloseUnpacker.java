/*
 * Turns a batch-close reply into a BatchCloseResponse, either from a CLASSIC item array or from a
 * PJ string mapped onto the class. In the CLASSIC path, the additional-data item is parsed once
 * into a key map. That map feeds host information, multi-merchant, TOR information and four
 * failure fields. The remaining items are copied across as they are or passed through single-field
 * helpers.
 */
package com.pax.poslinksemiintegration.batch.unpacker;

import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinksemiintegration.batch.BatchCloseResponse;
import com.pax.poslinksemiintegration.internal.builder.batch.BatchCloseResponseBuilder;
import com.pax.poslinksemiintegration.internal.util.SemiUnpackUtil;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

import java.util.Map;

@SuppressWarnings("all")
public final class BatchCloseUnpacker extends BaseUnpacker<BatchCloseResponse> {
	@StrategyType(ProtoType.CLASSIC)
	private BatchCloseResponse unpackResponseClassic(String msg) {
		ClassicProto classicProto = new ClassicProto();
		return classicProto.doUnpack(msg);
	}

	@StrategyType(ProtoType.PJ)
	private BatchCloseResponse unpackResponsePj(String msg) {
		return SemiUnpackUtil.unpackSinglePjResponse(msg, BatchCloseResponse.class);
	}

	static class ClassicProto extends BaseClassicUnpacker<BatchCloseResponse> {
		@Override
		protected BatchCloseResponse unpackResponse(String[] items) {
			// The highest index read below is 19, so the array after concat must hold at least
			// twenty entries.
			items = SemiUnpackUtil.concat(items, 20);

			String additionalInfoStr = items[10];
			// The map is built before the builder chain because several calls below read it, and
			// all of them share this one map object.
			Map<String, String> extDataMap = SemiUnpackUtil.getExtDataMap(additionalInfoStr);

			return new BatchCloseResponseBuilder()
					.hostInformation(SemiUnpackUtil.unpackHostInfo(items[4], extDataMap))	//Host Information
					.totalCount(SemiUnpackUtil.unpackTotalCount(items[5]))								//Total Count
					.totalAmount(SemiUnpackUtil.unpackTotalAmount(items[6]))								//Total Amount
					.timeStamp(items[7])													//Time Stamp
					.tid(items[8])															//TID
					.mid(items[9])															//MID
					.multiMerchant(SemiUnpackUtil.unpackMultiMerchant(extDataMap))							//Multi-Merchant
					.torInformation(SemiUnpackUtil.unpackTorResponse(items[11], extDataMap))							//TOR Information
					.failedCount(SemiUnpackUtil.getOrDefault(extDataMap, "FAILEDCOUNT", ""))				//Failed Count
					.failedTransactionNumber(SemiUnpackUtil.getOrDefault(extDataMap, "FAILEDTRANSNO", ""))	//Failed Transaction Number
					.safFailedCount(SemiUnpackUtil.getOrDefault(extDataMap, "SAFFAILEDCOUNT", ""))			//SAF Failed Count
					.safFailedTotal(SemiUnpackUtil.getOrDefault(extDataMap, "SAFFAILEDTOTAL", ""))			//SAF Failed Total
					.hostSettledAmount(items[12])											//Host Settled Amount
					.hostSettledCount(items[13])											//Host Settled Count
					.hostSettledReturnAmount(items[14])										//Host Settled Return Amount
					.hostSettledReturnCount(items[15])										//Host Settled Return Count
					.totalTaxes(SemiUnpackUtil.unpackTotalTaxs(items[16]))								//Total Taxes
					.tipAmount(SemiUnpackUtil.unpackTipAmount(items[17]))									//Tip Amount
					.tipCount(SemiUnpackUtil.unpackTipCount(items[18]))									//Tip Count
					.merchantTotals(SemiUnpackUtil.unpackMerchantTotals(items[19]))						//Merchant Totals
					.build();
		}

		@Override
		protected BatchCloseResponse getResponse() {
			return new BatchCloseResponse();
		}
	}
}
