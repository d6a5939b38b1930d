/*
 * Turns a delete-SAF-file reply into a DeleteSafFileResponse. CLASSIC replies go through a new
 * ClassicProto, which maps the deleted count and TOR information from fixed item positions. PJ
 * replies are mapped onto the response class by unpackSinglePjResponse.
 */
package com.pax.poslinksemiintegration.batch.unpacker;

import com.pax.poslinkadmin.internal.BaseClassicUnpacker;
import com.pax.poslinksemiintegration.batch.DeleteSafFileResponse;
import com.pax.poslinksemiintegration.internal.builder.batch.DeleteSafFileResponseBuilder;
import com.pax.poslinksemiintegration.internal.util.SemiUnpackUtil;
import com.pax.posmodel.constant.ProtoType;
import com.pax.posmodel.internal.BaseUnpacker;
import com.pax.posmodel.internal.annotation.StrategyType;

@SuppressWarnings("all")
public final class DeleteSafFileUnpacker extends BaseUnpacker<DeleteSafFileResponse> {
	@StrategyType(ProtoType.CLASSIC)
	private DeleteSafFileResponse unpackResponseClassic(String msg) {
		ClassicProto classicProto = new ClassicProto();
		return classicProto.doUnpack(msg);
	}

	@StrategyType(ProtoType.PJ)
	private DeleteSafFileResponse unpackResponsePj(String msg) {
		return SemiUnpackUtil.unpackSinglePjResponse(msg, DeleteSafFileResponse.class);
	}

	static class ClassicProto extends BaseClassicUnpacker<DeleteSafFileResponse> {
		@Override
		protected DeleteSafFileResponse unpackResponse(String[] items) {
			// Indexes 4 and 5 are read below, so concat must leave at least six entries.
			items = SemiUnpackUtil.concat(items, 6);

			return new DeleteSafFileResponseBuilder()
					.safDeletedCount(items[4])										//SAF Deleted Count
					.torInformation(SemiUnpackUtil.unpackTorResponse(items[5], null))					//TOR Information
					.build();
		}

		@Override
		protected DeleteSafFileResponse getResponse() {
			return new DeleteSafFileResponse();
		}
	}
}
