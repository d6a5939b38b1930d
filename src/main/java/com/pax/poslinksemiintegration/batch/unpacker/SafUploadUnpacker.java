/*
 * Turns a SAF-upload reply into a SafUploadResponse. The CLASSIC path copies items 4 to 10 as raw
 * strings and converts item 11 into TOR information. The PJ path maps the reply onto the class
 * through unpackSinglePjResponse.
 */
package com.pax.poslinksemiintegration.batch.unpacker;

import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinksemiintegration.batch.SafUploadResponse;
import com.pax.poslinksemiintegration.internal.builder.batch.SafUploadResponseBuilder;
import com.pax.poslinksemiintegration.internal.util.SemiUnpackUtil;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

@SuppressWarnings("all")
public final class SafUploadUnpacker extends BaseUnpacker<SafUploadResponse> {
	@StrategyType(ProtoType.CLASSIC)
	private SafUploadResponse unpackResponseClassic(String msg) {
		ClassicProto classicProto = new ClassicProto();
		return classicProto.doUnpack(msg);
	}

	@StrategyType(ProtoType.PJ)
	private SafUploadResponse unpackResponsePj(String msg) {
		return SemiUnpackUtil.unpackSinglePjResponse(msg, SafUploadResponse.class);
	}

	static class ClassicProto extends BaseClassicUnpacker<SafUploadResponse> {
		@Override
		protected SafUploadResponse unpackResponse(String[] items) {
			// The highest index read is 11, so concat must leave at least twelve entries.
			items = SemiUnpackUtil.concat(items, 12);

			return new SafUploadResponseBuilder()
					.safTotalCount(items[4])										//Saf Total Count
					.safTotalAmount(items[5])										//SAF Total Amount
					.timeStamp(items[6])											//Time Stamp
					.safUploadedCount(items[7])										//SAF Uploaded Count
					.safUploadedAmount(items[8])									//SAF Uploaded Amount
					.safFailedCount(items[9])										//SAF Failed Count
					.safFailedTotal(items[10])										//SAF Failed Total
					.torInformation(SemiUnpackUtil.unpackTorResponse(items[11], null))	//TOR Information
					.build();
		}

		@Override
		protected SafUploadResponse getResponse() {
			return new SafUploadResponse();
		}
	}
}
