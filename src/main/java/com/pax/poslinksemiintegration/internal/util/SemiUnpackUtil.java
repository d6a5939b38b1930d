/*
 * Converts the pieces of a payment response into typed response objects. Positional blocks arrive
 * as strings split on ASCII control characters: unit separator 0x1F between fields, record
 * separator 0x1E and group separator 0x1D between repeated entries. Batch totals split on "=", and
 * small lists split on "|" and ",". Each positional parser passes its split array through the
 * inherited concat with the highest index it reads plus one, then copies fixed indexes into a
 * builder. Keyed values come from an extended-data map through getOrDefault, and numeric codes
 * become enums through getValueByIndex. The methods are static and share only the "=" constant.
 */
package com.pax.poslinksemiintegration.internal.util;

import com.google.gson.Gson;
import com.pax.poslinkadmin.Response;
import com.pax.poslinkadmin.constant.CardholderVerificationMethod;
import com.pax.poslinkadmin.constant.EntryMode;
import com.pax.poslinkadmin.constant.TransactionType;
import com.pax.poslinkadmin.constant.UserLanguage;
import com.pax.poslinkadmin.internal.util.UnpackUtil;
import com.pax.poslinksemiintegration.batch.TipAmount;
import com.pax.poslinksemiintegration.batch.TipCount;
import com.pax.poslinksemiintegration.batch.TotalAmount;
import com.pax.poslinksemiintegration.batch.TotalCount;
import com.pax.poslinksemiintegration.constant.CardPresentIndicator;
import com.pax.poslinksemiintegration.constant.CardProgramType;
import com.pax.poslinksemiintegration.constant.CardType;
import com.pax.poslinksemiintegration.constant.DebitAccountType;
import com.pax.poslinksemiintegration.constant.EbtCountType;
import com.pax.poslinksemiintegration.constant.EwicGroupType;
import com.pax.poslinksemiintegration.constant.FpsReceipt;
import com.pax.poslinksemiintegration.constant.GiftCardType;
import com.pax.poslinksemiintegration.constant.HostProgramType;
import com.pax.poslinksemiintegration.constant.MotoECommerceMode;
import com.pax.poslinksemiintegration.constant.MotoECommerceSecureType;
import com.pax.poslinksemiintegration.constant.MotoECommerceTransactionType;
import com.pax.poslinksemiintegration.constant.PinEntryStatus;
import com.pax.poslinksemiintegration.constant.ReversalStatus;
import com.pax.poslinksemiintegration.constant.SignatureResponseStatus;
import com.pax.poslinksemiintegration.constant.TaxExemptIndicator;
import com.pax.poslinksemiintegration.constant.TaxType;
import com.pax.poslinksemiintegration.constant.TorRecordType;
import com.pax.poslinksemiintegration.internal.builder.batch.TipAmountBuilder;
import com.pax.poslinksemiintegration.internal.builder.batch.TipCountBuilder;
import com.pax.poslinksemiintegration.internal.builder.batch.TotalAmountBuilder;
import com.pax.poslinksemiintegration.internal.builder.batch.TotalCountBuilder;
import com.pax.poslinksemiintegration.internal.builder.util.AccountResponseBuilder;
import com.pax.poslinksemiintegration.internal.builder.util.AdditionalResponseDataBuilder;
import com.pax.poslinksemiintegration.internal.builder.util.AmountResponseBuilder;
import com.pax.poslinksemiintegration.internal.builder.util.AvsResponseBuilder;
import com.pax.poslinksemiintegration.internal.builder.util.CardInformationBuilder;
import com.pax.poslinksemiintegration.internal.builder.util.CashierResponseBuilder;
import com.pax.poslinksemiintegration.internal.builder.util.CofResponseBuilder;
import com.pax.poslinksemiintegration.internal.builder.util.CommercialResponseBuilder;
import com.pax.poslinksemiintegration.internal.builder.util.EwicInformationResponseBuilder;
import com.pax.poslinksemiintegration.internal.builder.util.FpsResponseBuilder;
import com.pax.poslinksemiintegration.internal.builder.util.HostInformationResponseBuilder;
import com.pax.poslinksemiintegration.internal.builder.util.HostTraceResponseBuilder;
import com.pax.poslinksemiintegration.internal.builder.util.MerchantTotalBuilder;
import com.pax.poslinksemiintegration.internal.builder.util.MotoECommerceResponseBuilder;
import com.pax.poslinksemiintegration.internal.builder.util.PaymentEmvTagBuilder;
import com.pax.poslinksemiintegration.internal.builder.util.PaymentTransactionInformationBuilder;
import com.pax.poslinksemiintegration.internal.builder.util.ReportEmvTagBuilder;
import com.pax.poslinksemiintegration.internal.builder.util.ReportTransactionInformationBuilder;
import com.pax.poslinksemiintegration.internal.builder.util.SignatureResponseBuilder;
import com.pax.poslinksemiintegration.internal.builder.util.TorResponseBuilder;
import com.pax.poslinksemiintegration.internal.builder.util.TotalTaxBuilder;
import com.pax.poslinksemiintegration.internal.builder.util.TraceResponseBuilder;
import com.pax.poslinksemiintegration.internal.builder.util.TransactionBehaviorResponseBuilder;
import com.pax.poslinksemiintegration.util.AccountResponse;
import com.pax.poslinksemiintegration.util.AdditionalResponseData;
import com.pax.poslinksemiintegration.util.AmountResponse;
import com.pax.poslinksemiintegration.util.AvsResponse;
import com.pax.poslinksemiintegration.util.CardInformation;
import com.pax.poslinksemiintegration.util.CashierResponse;
import com.pax.poslinksemiintegration.util.CofResponse;
import com.pax.poslinksemiintegration.util.CommercialResponse;
import com.pax.poslinksemiintegration.util.EwicBalance;
import com.pax.poslinksemiintegration.util.EwicDetail;
import com.pax.poslinksemiintegration.util.EwicInformationResponse;
import com.pax.poslinksemiintegration.util.FleetCardResponse;
import com.pax.poslinksemiintegration.util.FpsResponse;
import com.pax.poslinksemiintegration.util.HostCredentialResponse;
import com.pax.poslinksemiintegration.util.HostInformationResponse;
import com.pax.poslinksemiintegration.util.HostTraceResponse;
import com.pax.poslinksemiintegration.util.MerchantTotal;
import com.pax.poslinksemiintegration.util.MotoECommerceResponse;
import com.pax.poslinksemiintegration.util.PaymentEmvTag;
import com.pax.poslinksemiintegration.util.PaymentTransactionInformation;
import com.pax.poslinksemiintegration.util.ReportEmvTag;
import com.pax.poslinksemiintegration.util.ReportTransactionInformation;
import com.pax.poslinksemiintegration.util.Restaurant;
import com.pax.poslinksemiintegration.util.SignatureResponse;
import com.pax.poslinksemiintegration.util.TaxDetail;
import com.pax.poslinksemiintegration.util.TorResponse;
import com.pax.poslinksemiintegration.util.TotalTax;
import com.pax.poslinksemiintegration.util.TraceResponse;
import com.pax.poslinksemiintegration.util.TransactionBehaviorResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adds the semi-integration field layouts to the generic helpers inherited from UnpackUtil:
 * isEmpty, concat, getOrDefault, getExtDataMap and the one-argument unpackSinglePjResponse.
 */
public class SemiUnpackUtil extends UnpackUtil {
    /**
     * Field delimiter for the four batch total and tip parsers. "=" has no special meaning in a
     * regular expression, so String.split can use it unescaped.
     */
    private static final String separator = "=";

    /**
     * Reads the host block, a 0x1F-separated string, into fields 0-3 and 5 and 7-13. Fields 4 and
     * 6 are left out here: unpackHostTraceInfo reads field 4 and unpackCofInfo reads field 6 from
     * the same layout. Echo data, print lines and additional response data come from the map
     * instead. A null map gives "" for those keyed fields, so only the positional part is
     * required.
     */
    public static HostInformationResponse unpackHostInfo(String msg, Map<String, String> extDataMap) {
        // An empty host block gives a default object, and the map is then not consulted even if it
        // holds print lines.
        if (isEmpty(msg)) {
            return new HostInformationResponse();
        }
        String[] items = concat(msg.split("\u001F"), 14);
        // The ADDLRSPDATA value is itself a 0x1E-separated record, so it goes through
        // unpackAdditionalResponseData. An absent key gives "" there, which returns an empty
        // AdditionalResponseData.
        return new HostInformationResponseBuilder()
                .hostResponseCode(items[0]).hostResponseMessage(items[1]).authorizationCode(items[2])
                .hostReferenceNumber(items[3]).batchNumber(items[5]).gatewayTransactionId(items[7])
                .hostDetailedMessage(items[8]).transactionIntegrityClass(items[9])
                .retrievalReferenceNumber(items[10]).issuerResponseCode(items[11])
                .paymentAccountReferenceId(items[12]).controlNumber(items[13])
                .hostEchoData(extDataMap == null ? "" : getOrDefault(extDataMap, "HOSTECHODATA"))
                .printLine1(extDataMap == null ? "" : getOrDefault(extDataMap, "PRINTLINE1"))
                .printLine2(extDataMap == null ? "" : getOrDefault(extDataMap, "PRINTLINE2"))
                .printLine3(extDataMap == null ? "" : getOrDefault(extDataMap, "PRINTLINE3"))
                .printLine4(extDataMap == null ? "" : getOrDefault(extDataMap, "PRINTLINE4"))
                .printLine5(extDataMap == null ? "" : getOrDefault(extDataMap, "PRINTLINE5"))
                .additionalResponseData(unpackAdditionalResponseData(extDataMap == null ? "" : getOrDefault(extDataMap, "ADDLRSPDATA")))
                .build();
    }

    /**
     * Merges three sources into one object: the ECR transaction id and host timestamp from trace
     * fields 6 and 7, the host reference number from the map's "HRef" key, and the host trace
     * number from host field 4. Neither string is checked for null or emptiness before split, so a
     * null traceInfo or hostInfo throws NullPointerException. The map goes straight to
     * getOrDefault without the null check the other methods use.
     */
    public static HostTraceResponse unpackHostTraceInfo(Map<String, String> extDataMap, String traceInfo, String hostInfo) {
        // The count of 8 matches the trace layout that unpackTraceResponse and unpackCofInfo also
        // use.
        String[] traceInfoItems = concat(traceInfo.split("\u001F"), 8);
        // The count of 14 matches unpackHostInfo, so the same host string can feed both methods.
        String[] hostInfoItems = concat(hostInfo.split("\u001F"), 14);
        return new HostTraceResponseBuilder().ecrTransactionId(traceInfoItems[6]).hostTimeStamp(traceInfoItems[7])
                .hostReferenceNumber(getOrDefault(extDataMap, "HRef")).hostTraceNumber(hostInfoItems[4]).build();
    }

    /**
     * Maps the 15-field amount block in order: requested and due amounts, then the approved
     * variants, then balance3 at the end. The discount and original tip amounts come from the map.
     * All values stay strings, so no number parsing or rounding happens here.
     */
    public static AmountResponse unpackAmountResponse(String msg, Map<String, String> extDataMap) {
        if (isEmpty(msg)) {
            return new AmountResponse();
        }
        String[] items = concat(msg.split("\u001F"), 15);
        return new AmountResponseBuilder()
                .approvedAmount(items[0]).amountDue(items[1]).tipAmount(items[2])
                .cashBackAmount(items[3]).merchantFee(items[4]).taxAmount(items[5])
                .balance1(items[6]).balance2(items[7]).serviceFee(items[8])
                .transactionRemainingAmount(items[9]).approvedTipAmount(items[10])
                .approvedCashBackAmount(items[11]).approvedMerchantFee(items[12])
                .approvedTaxAmount(items[13]).balance3(items[14])
                .discountAmount(extDataMap == null ? "" : getOrDefault(extDataMap, "DISAMT"))
                .originalTipAmount(extDataMap == null ? "" : getOrDefault(extDataMap, "ORIGTIP"))
                .build();
    }


    /**
     * Reads the 18-field account block. Fields 1, 3, 6, 10, 11 and 12 are codes that
     * getValueByIndex turns into enums; the rest stay strings, including the three track data
     * fields. Card BIN and program type values come from the map, the same keys
     * unpackCardInformation reads.
     */
    public static AccountResponse unpackAccountResponse(String msg, Map<String, String> extDataMap) {
        // Returns a default AccountResponse for an empty block, even when the map carries a card
        // BIN.
        if (isEmpty(msg)) {
            return new AccountResponse();
        }
        // Index 17 (track3Data) is the highest read, so the array is brought to 18 entries.
        String[] items = concat(msg.split("\u001F"), 18);
        // When the map is null, the enum lookups for PROGRAMTYPE and HOSTPROGRAMTYPE receive "".
        // The enum type's own handling decides what that code maps to.
        return new AccountResponseBuilder()
                .account(items[0]).entryMode(EntryMode.getValueByIndex(items[1])).expireDate(items[2])
                .ebtType(EbtCountType.getValueByIndex(items[3])).voucherNumber(items[4]).currentAccountNumber(items[5])
                .cardType(CardType.getValueByIndex(items[6])).cardHolder(items[7]).cvdApprovalCode(items[8])
                .cvdMessage(items[9]).cardPresentIndicator(CardPresentIndicator.getValueByIndex(items[10]))
                .giftCardType(GiftCardType.getValueByIndex(items[11])).debitAccountType(DebitAccountType.getValueByIndex(items[12]))
                .hostAccount(items[13]).hostCardType(items[14]).track1Data(items[15]).track2Data(items[16])
                .track3Data(items[17])
                .cardBin(extDataMap == null ? "" : getOrDefault(extDataMap, "CARDBIN"))
                .updatedCardBin(extDataMap == null ? "" : getOrDefault(extDataMap, "NEWCARDBIN"))
                .programType(CardProgramType.getValueByIndex(extDataMap == null ? "" : getOrDefault(extDataMap, "PROGRAMTYPE")))
                .hostProgramType(HostProgramType.getValueByIndex(extDataMap == null ? "" : getOrDefault(extDataMap, "HOSTPROGRAMTYPE")))
                .build();
    }

    /**
     * Only the first four of the eight trace fields go into TraceResponse. Fields 4-7 are read
     * elsewhere: unpackCofInfo takes 4 and 5, and unpackHostTraceInfo takes 6 and 7.
     */
    public static TraceResponse unpackTraceResponse(String msg, Map<String, String> extDataMap) {
        if (isEmpty(msg)) {
            return new TraceResponse();
        }
        // The count of 8 keeps this parser's layout the same as the other two trace readers, even
        // though index 3 is the highest read here.
        String[] items = concat(msg.split("\u001F"), 8);
        // The serial number, settlement date and global id are keyed values, so they also appear
        // in unpackPaymentTransactionInformation and unpackReportTransactionInformation.
        return new TraceResponseBuilder()
                .referenceNumber(items[0]).ecrReferenceNumber(items[1]).timeStamp(items[2])
                .invoiceNumber(items[3])
                .sn(extDataMap == null ? "" : getOrDefault(extDataMap, "SN"))
                .settlementDate(extDataMap == null ? "" : getOrDefault(extDataMap, "SETTLEMENTDATE"))
                .globalUid(extDataMap == null ? "" : getOrDefault(extDataMap, "GLOBALUID"))
                .build();
    }

    /**
     * Maps the five address verification fields in order: approval code, message, zip code and two
     * address lines. Takes no map.
     */
    public static AvsResponse unpackAvsResponse(String msg) {
        if (isEmpty(msg)) {
            return new AvsResponse();
        }
        String[] items = concat(msg.split("\u001F"), 5);
        return new AvsResponseBuilder()
                .avsApprovalCode(items[0]).avsMessage(items[1]).zipCode(items[2])
                .address1(items[3]).address2(items[4])
                .build();
    }

    /**
     * Reads the seven-field commercial card block. Only field 2, the tax exempt flag, is turned
     * into an enum.
     */
    public static CommercialResponse unpackCommercialResponse(String msg) {
        if (isEmpty(msg)) {
            return new CommercialResponse();
        }
        // Seven is one more than productDescription's index 6.
        String[] items = concat(msg.split("\u001F"), 7);
        // TaxExemptIndicator.getValueByIndex takes the raw code string, including "" when the
        // field is absent.
        return new CommercialResponseBuilder()
                .poNumber(items[0]).customerCode(items[1]).taxExempt(TaxExemptIndicator.getValueByIndex(items[2]))
                .taxExemptId(items[3]).merchantTaxId(items[4]).destinationZipCode(items[5])
                .productDescription(items[6])
                .build();
    }

    /**
     * Reads the six mail-order and e-commerce fields. The first three are enum codes, followed by
     * the order number and two installment values kept as strings.
     */
    public static MotoECommerceResponse unpackMotoECommerceResponse(String msg) {
        if (isEmpty(msg)) {
            return new MotoECommerceResponse();
        }
        String[] items = concat(msg.split("\u001F"), 6);
        // The three getValueByIndex calls each use their own enum type, so the same code string
        // can mean different values in each position.
        return new MotoECommerceResponseBuilder()
                .mode(MotoECommerceMode.getValueByIndex(items[0])).transactionType(MotoECommerceTransactionType.getValueByIndex(items[1]))
                .secureType(MotoECommerceSecureType.getValueByIndex(items[2])).orderNumber(items[3])
                .installments(items[4]).currentInstallment(items[5])
                .build();
    }

    /**
     * Reads the two-field cashier block: field 0 is the clerk id, field 1 the shift id.
     */
    public static CashierResponse unpackCashierResponse(String msg) {
        if (isEmpty(msg)) {
            return new CashierResponse();
        }
        // A block with only a clerk id, such as "12", splits to one entry. The count of 2 is what
        // the shiftId read relies on.
        String[] items = concat(msg.split("\u001F"), 2);
        return new CashierResponseBuilder()
                .clerkId(items[0]).shiftId(items[1])
                .build();
    }

    /**
     * Reads the 13-field block into TorResponse, the type TorRecordType belongs to. The record
     * type and original transaction type are enums, and the rest are host and original transaction
     * strings. The reversed amount and reversal status come from the map.
     */
    public static TorResponse unpackTorResponse(String msg, Map<String, String> extDataMap) {
        if (isEmpty(msg)) {
            return new TorResponse();
        }
        // Index 12, the original transaction authorization code, is the last read, so the count is
        // 13.
        String[] items = concat(msg.split("\u001F"), 13);
        // The original transaction type uses the shared TransactionType enum from the admin
        // package rather than a semi-integration enum.
        return new TorResponseBuilder()
                .recordType(TorRecordType.getValueByIndex(items[0])).reversalTimeStamp(items[1])
                .hostResponseCode(items[2]).hostResponseMessage(items[3]).hostReferenceNumber(items[4])
                .gatewayTransactionId(items[5]).originalAmount(items[6]).maskedPan(items[7])
                .batchNumber(items[8]).reversalAuthorizationCode(items[9])
                .originalTransactionType(TransactionType.getValueByIndex(items[10])).originalTransactionDateTime(items[11])
                .originalTransactionAuthorizationCode(items[12])
                .reverseAmount(extDataMap == null ? "" : getOrDefault(extDataMap, "REVERSEDAMT"))
                .reversalStatus(ReversalStatus.getValueByIndex(extDataMap == null ? "" : getOrDefault(extDataMap, "REVERSALSTATUSNUM")))
                .build();
    }


    /**
     * Builds card BIN and program type data from the map alone, with the same keys
     * unpackAccountResponse reads.
     */
    public static CardInformation unpackCardInformation(Map<String, String> extDataMap) {
        // This default instance is returned only on the empty path; a filled map gives a fresh
        // object from the builder instead.
        CardInformation cardInfo = new CardInformation();
        // A null map and an empty map are treated the same, so callers may pass either.
        if (extDataMap == null || extDataMap.isEmpty()) {
            return cardInfo;
        }
        return new CardInformationBuilder()
                .cardBin(getOrDefault(extDataMap, "CARDBIN"))
                .updatedCardBin(getOrDefault(extDataMap, "NEWCARDBIN"))
                .programType(CardProgramType.getValueByIndex(getOrDefault(extDataMap, "PROGRAMTYPE")))
                .hostProgramType(HostProgramType.getValueByIndex(getOrDefault(extDataMap, "HOSTPROGRAMTYPE")))
                .build();
    }

    /**
     * Copies table, guest and ticket numbers from the map. It fills a new Restaurant through
     * setters instead of a builder.
     */
    public static Restaurant unpackRestaurant(Map<String, String> extDataMap) {
        // The same instance is returned on both paths, filled only when the map has entries.
        Restaurant restaurant = new Restaurant();
        if (extDataMap == null || extDataMap.isEmpty()) {
            return restaurant;
        }

        // Keys missing from a non-empty map are handed to getOrDefault, so one present key such as
        // TABLE still yields an object with all three setters called.
        restaurant.setTableNumber(getOrDefault(extDataMap, "TABLE"));
        restaurant.setGuestNumber(getOrDefault(extDataMap, "GUEST"));
        restaurant.setTicketNumber(getOrDefault(extDataMap, "TICKET"));
        return restaurant;
    }

    /**
     * Collects the payment-level keyed values: discount, signature status and data, original tip,
     * EDC type, serial number, five print lines, settlement date and global id. Several of these
     * keys are also read by unpackAmountResponse, unpackTraceResponse and unpackSignatureResponse.
     */
    public static PaymentTransactionInformation unpackPaymentTransactionInformation(Map<String, String> extDataMap) {
        // Used only as the default return for a null or empty map.
        PaymentTransactionInformation paymentTransInfo = new PaymentTransactionInformation();
        if (extDataMap == null || extDataMap.isEmpty()) {
            return paymentTransInfo;
        }

        // SIGNSTATUS is the only value turned into an enum; SIGNDATA stays the raw string from the
        // map.
        return new PaymentTransactionInformationBuilder()
                .discountAmount(getOrDefault(extDataMap, "DISAMT"))
                .signatureStatus(SignatureResponseStatus.getValueByIndex(getOrDefault(extDataMap, "SIGNSTATUS")))
                .originalTipAmount(getOrDefault(extDataMap, "ORIGTIP"))
                .edcType(getOrDefault(extDataMap, "EDCTYPE"))
                .signatureData(getOrDefault(extDataMap, "SIGNDATA"))
                .sn(getOrDefault(extDataMap, "SN"))
                .printLine1(getOrDefault(extDataMap, "PRINTLINE1"))
                .printLine2(getOrDefault(extDataMap, "PRINTLINE2"))
                .printLine3(getOrDefault(extDataMap, "PRINTLINE3"))
                .printLine4(getOrDefault(extDataMap, "PRINTLINE4"))
                .printLine5(getOrDefault(extDataMap, "PRINTLINE5"))
                .settlementDate(getOrDefault(extDataMap, "SETTLEMENTDATE"))
                .globalUid(getOrDefault(extDataMap, "GLOBALUID"))
                .build();
    }


    /**
     * Package-private helper for unpackEwicInformation. Parses the EWICBALANCE value as
     * "|"-separated entries, each a comma list read as product code, sub code and balance.
     */
    static List<EwicBalance> unpackEwicBalance(String items) {
        // Returns an empty, modifiable list rather than null on empty input, so callers can
        // iterate without a check.
        List<EwicBalance> ewicBalances = new ArrayList<>();
        // Checked before splitting: an absent key reaches here as getOrDefault's default value.
        if (isEmpty(items)) {
            return ewicBalances;
        }
        // The pipe is escaped because String.split takes a regular expression, where an unescaped
        // "|" matches the empty string between characters.
        String[] datas = items.split("\\|");
        // One EwicBalance per segment, in input order. "A,1,5.00|B,2,3.00" yields two entries:
        // product A, sub code 1, balance 5.00, then B, 2, 3.00.
        for (String s : datas) {
            // concat is asked for four entries although only indexes 0-2 are read, so the fourth
            // comma field is not used.
            String[] ewb = concat(s.split(","), 4);
            EwicBalance balance = new EwicBalance.Builder()
                    .productCode(ewb[0]).subCode(ewb[1]).balance(ewb[2])
                    .build();
            ewicBalances.add(balance);
        }
        return ewicBalances;
    }

    /**
     * Package-private helper for unpackEwicInformation. Parses EWICDETAIL into one EwicDetail per
     * "|" segment. The seven comma fields are the group indicator (as EwicGroupType), UPC/PLU
     * data, price, quantity, action code, original price and original quantity.
     */
    static List<EwicDetail> unpackEwicDetail(String items) {
        List<EwicDetail> ewicDetails = new ArrayList<>();
        if (isEmpty(items)) {
            return ewicDetails;
        }
        // The same escaped pipe split as unpackEwicBalance.
        String[] datas = items.split("\\|");
        for (String s : datas) {
            // A segment such as "1,0123" fills the indicator and data; concat's count of 7 is what
            // the reads from price through originalQty rely on.
            String[] ewd = concat(s.split(","), 7);
            // Each segment becomes its own builder chain, so no value carries over from one detail
            // line to the next.
            EwicDetail detail = new EwicDetail.Builder()
                    .upcPluInd(EwicGroupType.getValueByIndex(ewd[0]))
                    .upcPluData(ewd[1])
                    .upcPrice(ewd[2])
                    .upcQty(ewd[3])
                    .actionCode(ewd[4])
                    .originalPrice(ewd[5])
                    .originalQty(ewd[6])
                    .build();
            ewicDetails.add(detail);
        }
        return ewicDetails;
    }

    /**
     * Reads the payment EMV tags from the map: cryptogram and verification results, application
     * identifiers and labels, issuer data, terminal and issuer action codes, usage control and PAN
     * sequence number. CVM is the only enum.
     */
    public static PaymentEmvTag unpackPaymentEmvTag(Map<String, String> extDataMap) {
        // Returned only when the map is null or empty.
        PaymentEmvTag paymentEmvTag = new PaymentEmvTag();
        if (extDataMap == null || extDataMap.isEmpty()) {
            return paymentEmvTag;
        }
        // Each key is looked up separately, so a response carrying only some tags gives a
        // PaymentEmvTag with the remaining fields at getOrDefault's default.
        return new PaymentEmvTagBuilder()
                .tc(getOrDefault(extDataMap, "TC"))
                .tvr(getOrDefault(extDataMap, "TVR"))
                .aid(getOrDefault(extDataMap, "AID"))
                .tsi(getOrDefault(extDataMap, "TSI"))
                .atc(getOrDefault(extDataMap, "ATC"))
                .appLabel(getOrDefault(extDataMap, "APPLAB"))
                .appPreferName(getOrDefault(extDataMap, "APPPN"))
                .iad(getOrDefault(extDataMap, "IAD"))
                .arc(getOrDefault(extDataMap, "ARC"))
                .cid(getOrDefault(extDataMap, "CID"))
                .cvm(CardholderVerificationMethod.getValueByIndex(getOrDefault(extDataMap, "CVM")))
                .arqc(getOrDefault(extDataMap, "ARQC"))
                .ac(getOrDefault(extDataMap, "AC"))
                .aip(getOrDefault(extDataMap, "AIP"))
                .avn(getOrDefault(extDataMap, "AVN"))
                .issuerAuthorizationData(getOrDefault(extDataMap, "IAUTHD"))
                .cdol2(getOrDefault(extDataMap, "CDOL2"))
                .hostResponseEmvData(getOrDefault(extDataMap, "HRED"))

                .tacDefault(getOrDefault(extDataMap, "TACDEFAULT"))
                .tacDenial(getOrDefault(extDataMap, "TACDENIAL"))
                .tacOnline(getOrDefault(extDataMap, "TACONLINE"))
                .iacDefault(getOrDefault(extDataMap, "IACDEFAULT"))
                .iacDenial(getOrDefault(extDataMap, "IACDENIAL"))
                .iacOnline(getOrDefault(extDataMap, "IACONLINE"))
                .auc(getOrDefault(extDataMap, "AUC"))
                .panSequenceNumber(getOrDefault(extDataMap, "PANSEQNUM"))
                .build();
    }

    /**
     * Copies eleven fleet card fields, such as odometer, vehicle, job, driver and department data,
     * from the map into a FleetCardResponse through setters.
     */
    public static FleetCardResponse unpackFleetCard(Map<String, String> extDataMap) {
        // The same instance is returned on both paths; for a null or empty map no setter runs.
        FleetCardResponse fleetCard = new FleetCardResponse();
        if (extDataMap == null || extDataMap.isEmpty()) {
            return fleetCard;
        }
        // Setter order has no effect, since each call writes a separate field from its own key.
        fleetCard.setOdometer(getOrDefault(extDataMap, "ODOMETER"));
        fleetCard.setVehicleNumber(getOrDefault(extDataMap, "VEHICLENO"));
        fleetCard.setJobNumber(getOrDefault(extDataMap, "JOBNO"));
        fleetCard.setDriverId(getOrDefault(extDataMap, "DRIVERID"));
        fleetCard.setEmployeeNumber(getOrDefault(extDataMap, "EMPLOYEENO"));
        fleetCard.setLicenseNumber(getOrDefault(extDataMap, "LICENSENO"));
        fleetCard.setJobId(getOrDefault(extDataMap, "JOBID"));
        fleetCard.setDepartmentNumber(getOrDefault(extDataMap, "DEPARTMENTNO"));
        fleetCard.setCustomerData(getOrDefault(extDataMap, "CUSTOMERDATA"));
        fleetCard.setUserId(getOrDefault(extDataMap, "USERID"));
        fleetCard.setVehicleId(getOrDefault(extDataMap, "VEHICLEID"));
        return fleetCard;
    }

    /**
     * A report-side counterpart of unpackPaymentTransactionInformation with a subset of its keys:
     * discount, signature status, serial number, settlement date and global id. It has no print
     * lines or signature data.
     */
    public static ReportTransactionInformation unpackReportTransactionInformation(Map<String, String> extDataMap) {
        // Returns a new default object directly instead of holding one in a local variable; the
        // behavior on a null or empty map is the same as in the sibling methods.
        if (extDataMap == null || extDataMap.isEmpty()) {
            return new ReportTransactionInformation();
        }

        // SignatureResponseStatus is the only enum conversion here.
        return new ReportTransactionInformationBuilder()
                .discountAmount(getOrDefault(extDataMap, "DISAMT"))
                .signatureStatus(SignatureResponseStatus.getValueByIndex(getOrDefault(extDataMap, "SIGNSTATUS")))
                .sn(getOrDefault(extDataMap, "SN"))
                .settlementDate(getOrDefault(extDataMap, "SETTLEMENTDATE"))
                .globalUid(getOrDefault(extDataMap, "GLOBALUID"))
                .build();
    }

    /**
     * Reads a smaller EMV tag set than unpackPaymentEmvTag, ending at ARQC and the PAN sequence
     * number. It has no action codes, issuer authorization data or CDOL2.
     */
    public static ReportEmvTag unpackReportEmvTag(Map<String, String> extDataMap) {
        ReportEmvTag reportEmvTag = new ReportEmvTag();
        if (extDataMap == null || extDataMap.isEmpty()) {
            return reportEmvTag;
        }
        // The keys match unpackPaymentEmvTag, so one map can feed both the payment and the report
        // objects.
        return new ReportEmvTagBuilder()
                .tc(getOrDefault(extDataMap, "TC"))
                .tvr(getOrDefault(extDataMap, "TVR"))
                .aid(getOrDefault(extDataMap, "AID"))
                .tsi(getOrDefault(extDataMap, "TSI"))
                .atc(getOrDefault(extDataMap, "ATC"))
                .appLabel(getOrDefault(extDataMap, "APPLAB"))
                .appPreferName(getOrDefault(extDataMap, "APPPN"))
                .iad(getOrDefault(extDataMap, "IAD"))
                .arc(getOrDefault(extDataMap, "ARC"))
                .cid(getOrDefault(extDataMap, "CID"))
                .cvm(CardholderVerificationMethod.getValueByIndex(getOrDefault(extDataMap, "CVM")))
                .arqc(getOrDefault(extDataMap, "ARQC"))
                .panSequenceNumber(getOrDefault(extDataMap, "PANSEQNUM"))
                .build();
    }


    /**
     * Parses the 25-part additional response data record, which unpackHostInfo receives under the
     * ADDLRSPDATA key. The fields cover card network and authorization details, POS entry data,
     * local date and time, and the EMV tags string at the end.
     */
    public static AdditionalResponseData unpackAdditionalResponseData(String msg) {
        if (isEmpty(msg)) {
            return new AdditionalResponseData();
        }
        // Uses the record separator 0x1E rather than 0x1F because this record sits inside a map
        // value that came from a 0x1F-structured response.
        String[] items = concat(msg.split("\u001E"), 25);
        // All 25 indexes, 0 to 24, are read, so each split entry is used, in order.
        return new AdditionalResponseDataBuilder()
                .aci(items[0]).transactionId(items[1]).cardLevelResult(items[2]).sourceReasonCode(items[3])
                .bankNetData(items[4]).posEntryModeChange(items[5]).transactionEditErrorCode(items[6])
                .discoverProcessCode(items[7]).discoverPosEntry(items[8]).discoverResponseCode(items[9])
                .posData(items[10]).discoverTransactionQualifier(items[11]).discoverNrid(items[12])
                .transmissionDatetime(items[13]).originalStan(items[14]).cvvErrorCode(items[15])
                .xCodeResponse(items[16]).authorizingNetworkId(items[17]).termEntryCapable(items[18])
                .posEntryMode(items[19]).serviceCode(items[20]).spendQInd(items[21])
                .wltId(items[22]).localDateTime(items[23]).emvTags(items[24])
                .build();
    }

    /**
     * Splits the host credential string into the host terminal id (field 0) and merchant id (field
     * 1). There is no empty check, so a null argument throws NullPointerException at split.
     */
    public static HostCredentialResponse unpackHostCredentialInfo(String hostCredentialInfo) {
        // A value with only a terminal id leaves mid to the second entry that concat provides.
        String[] items = concat(hostCredentialInfo.split("\u001F"), 2);
        // Unlike most parsers here, this one gets its builder from a static builder() method on
        // the response class.
        return HostCredentialResponse.builder()
                .hostTid(items[0])
                .mid(items[1])
                .build();
    }

    /**
     * Parses one "="-separated batch count line. Fields 0-5 are credit, debit, EBT, gift, loyalty
     * and cash, and qrCode is read from field 7. For "1=2=3=4=5=6=7=8" the counts are 1 to 6 and
     * qrCode 8; the 7 is not read. A null argument throws at split.
     */
    public static TotalCount unpackTotalCount(String data) {
        // Count 8 is needed for the items[7] read even when the line ends after the cash field.
        String[] items = concat(data.split(separator), 8);
        // Called from unpackMerchantTotal with field 3 of a merchant record.
        return new TotalCountBuilder()
                .creditCount(items[0])
                .debitCount(items[1])
                .ebtCount(items[2])
                .giftCount(items[3])
                .loyaltyCount(items[4])
                .cashCount(items[5])
                .qrCodeCount(items[7])
                .build();
    }

    /**
     * Same layout as unpackTotalCount, but for amounts: "10.00=5.00=0=0=0=2.00=x=1.50" gives
     * credit 10.00, debit 5.00, cash 2.00 and qrCode 1.50, with field 6 not read. It has no empty
     * guard.
     */
    public static TotalAmount unpackTotalAmount(String data) {
        // Called from unpackMerchantTotal with field 2, so an empty field reaches split here and
        // the concat count supplies the eight positions.
        String[] items = concat(data.split(separator), 8);
        return new TotalAmountBuilder()
                .creditAmount(items[0])
                .debitAmount(items[1])
                .ebtAmount(items[2])
                .giftAmount(items[3])
                .loyaltyAmount(items[4])
                .cashAmount(items[5])
                .qrCodeAmount(items[7])
                .build();
    }

    /**
     * Tip counts use a six-field line with no EBT position: credit, debit, gift, loyalty, cash and
     * qrCode, mapped in order from 0 to 5.
     */
    public static TipCount unpackTipCount(String data) {
        // Unlike the total parsers, each of the six positions is read, so concat's count equals
        // the field count.
        String[] items = concat(data.split(separator), 6);
        return new TipCountBuilder()
                .creditTipCount(items[0])
                .debitTipCount(items[1])
                .giftTipCount(items[2])
                .loyaltyTipCount(items[3])
                .cashTipCount(items[4])
                .qrCodeTipCount(items[5])
                .build();
    }

    /**
     * The amount counterpart of unpackTipCount, with the same six positions:
     * "1.00=0=0=0=0.50=0.25" gives credit 1.00, cash 0.50 and qrCode 0.25.
     */
    public static TipAmount unpackTipAmount(String data) {
        // Fed field 4 of a merchant record by unpackMerchantTotal.
        String[] items = concat(data.split(separator), 6);
        return new TipAmountBuilder()
                .creditTipAmount(items[0])
                .debitTipAmount(items[1])
                .giftTipAmount(items[2])
                .loyaltyTipAmount(items[3])
                .cashTipAmount(items[4])
                .qrCodeTipAmount(items[5])
                .build();
    }

    /**
     * Splits a list of tax totals on 0x1E and parses each record with unpackTotalTax, keeping
     * input order. Empty input gives an empty list, not null.
     */
    public static List<TotalTax> unpackTotalTaxs(String msg) {
        if (isEmpty(msg)) {
            return new ArrayList<>();
        }
        // split removes trailing empty records, so a string ending in 0x1E adds no extra entry. A
        // leading separator gives an empty first record, which goes to unpackTotalTax's isEmpty
        // guard.
        String[] items = msg.split("\u001E");
        List<TotalTax> totalTaxs = new ArrayList<>();
        // Index-based loop; one TotalTax per record, in input order.
        for (int i = 0; i < items.length; i++) {
            totalTaxs.add(unpackTotalTax(items[i]));
        }
        return totalTaxs;
    }

    /**
     * Reads one comma-separated tax total. Field 0 is the tax type code; fields 1-5 are credit,
     * debit, EBT, gift and loyalty amounts; qrCode comes from field 7 and cash from field 8. Field
     * 6 is not read, so "1,a,b,c,d,e,f,g,h" gives qrCode g and cash h.
     */
    public static TotalTax unpackTotalTax(String msg) {
        if (isEmpty(msg)) {
            return new TotalTax();
        }
        // Nine entries cover the items[8] cash read.
        String[] items = concat(msg.split(","), 9);
        // TaxType.getValueByIndex receives the raw first field, the same enum that
        // unpackTaxDetails uses.
        return new TotalTaxBuilder()
                .taxType(TaxType.getValueByIndex(items[0]))
                .creditTotalTaxAmount(items[1])
                .debitTotalTaxAmount(items[2])
                .ebtTotalTaxAmount(items[3])
                .giftTotalTaxAmount(items[4])
                .loyaltyTotalTaxAmount(items[5])
                .qrCodeTotalTaxAmount(items[7])
                .cashTotalTaxAmount(items[8])
                .build();

    }

    /**
     * Top of the batch report chain: splits merchant records on the group separator 0x1D and hands
     * each to unpackMerchantTotal. That method in turn calls the total, count, tip and tax
     * parsers.
     */
    public static List<MerchantTotal> unpackMerchantTotals(String msg) {
        if (isEmpty(msg)) {
            return new ArrayList<>();
        }
        // 0x1D sits above 0x1F and 0x1E in the nesting, so splitting here does not break the field
        // or tax record boundaries inside each merchant record.
        String[] items = msg.split("\u001D");
        List<MerchantTotal> merchantTotals = new ArrayList<>();
        // One MerchantTotal per group, in the order received.
        for (int i = 0; i < items.length; i++) {
            merchantTotals.add(unpackMerchantTotal(items[i]));
        }
        return merchantTotals;
    }

    /**
     * Reads one 0x1F-separated merchant record: MID, TID, four "="-separated total and tip lines,
     * a 0x1E tax list, then host settled amounts and counts, and the host response code and
     * message.
     */
    public static MerchantTotal unpackMerchantTotal(String msg) {
        // An empty record gives a default MerchantTotal, so the nested total parsers are not
        // called.
        if (isEmpty(msg)) {
            return new MerchantTotal();
        }
        // A short record still yields 13 positions for indexes 2-12. The nested parsers then
        // receive whatever concat supplies for the absent fields.
        String[] items = concat(msg.split("\u001F"), 13);
        // Field order here decides which nested parser each part goes to: items[2] goes to amounts
        // and items[3] to counts, the reverse of the builder's totalCount/totalAmount naming order
        // elsewhere.
        return new MerchantTotalBuilder()
                .mid(items[0])
                .tid(items[1])
                .totalAmount(unpackTotalAmount(items[2]))
                .totalCount(unpackTotalCount(items[3]))
                .tipAmount(unpackTipAmount(items[4]))
                .tipCount(unpackTipCount(items[5]))
                .totalTaxes(unpackTotalTaxs(items[6]))
                .hostSettledAmount(items[7])
                .hostSettledCount(items[8])
                .hostSettledReturnAmount(items[9])
                .hostSettledReturnCount(items[10])
                .hostResponseCode(items[11])
                .hostResponseMessage(items[12])
                .build();
    }

    /**
     * Parses "|"-separated tax detail entries, each a comma list read in order: tax type (as
     * TaxType), amount, rate, merchant tax id, customer tax id, VAT invoice number and alternate
     * tax id. Empty input gives an empty list.
     */
    public static List<TaxDetail> unpackTaxDetails(String msg) {
        List<TaxDetail> taxDetails = new ArrayList<>();
        if (isEmpty(msg)) {
            return taxDetails;
        }
        // The pipe must be escaped for split's regular expression; "\\|" matches a literal "|".
        String[] items = msg.split("\\|");
        for (String s : items) {
            // "1,0.80,8" gives a type code, amount 0.80 and rate 8; concat's count of 7 covers the
            // four id fields not present.
            String[] td = concat(s.split(","), 7);
            // A fresh builder per entry, so values never leak between details.
            TaxDetail detail = new TaxDetail.Builder()
                    .taxType(TaxType.getValueByIndex(td[0]))
                    .taxAmount(td[1])
                    .taxRate(td[2])
                    .merchantTaxId(td[3])
                    .customerTaxId(td[4])
                    .valueAddedTaxInvoiceNumber(td[5])
                    .alternateTaxId(td[6])
                    .build();
            taxDetails.add(detail);
        }
        return taxDetails;
    }

    /**
     * Generic overload: the inherited one-argument unpackSinglePjResponse turns msg into a JSON
     * string, and the shared Gson instance maps it onto tClass. T must extend Response, so the
     * result can be handled as a Response.
     */
    public static <T extends Response> T unpackSinglePjResponse(String msg, Class<T> tClass) {
        // Taken from POSLinkSemiGson so each parse uses the same Gson instance, not one built per
        // call.
        Gson gson = POSLinkSemiGson.getGson();
        // Gson's fromJson throws JsonSyntaxException on malformed JSON; this method does not catch
        // it.
        return gson.fromJson(unpackSinglePjResponse(msg), tClass);
    }

    /**
     * Builds card-on-file data from the whole response field array, not from a single block. The
     * ext data is in items[12], the host block in items[4] and the trace block in items[8]. A null
     * or zero-length array gives a default CofResponse; any other array shorter than 13 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static CofResponse unpackCofInfo(String[] items) {
        if (items == null || items.length == 0) {
            return new CofResponse();
        }
        // getExtDataMap turns the raw ext data field into the key/value map the TOKEN and
        // TOKENSERIALNUMBER lookups below read. The null check on its result stays in place for
        // those lookups.
        Map<String, String> extDataMap = getExtDataMap(items[12]);
        // Same 14-field host layout as unpackHostInfo; index 6, which unpackHostInfo leaves out,
        // becomes the transaction identifier.
        String[] HostRspItems = concat(items[4].split("\u001F"), 14);
        // Trace block split separately, then padded on the next line with the same count of 8 that
        // unpackTraceResponse uses.
        String[] TraceRspItems = items[8].split("\u001F");
        // Trace fields 4 and 5, not read by unpackTraceResponse, supply the payment service and
        // authorization response values below.
        TraceRspItems = concat(TraceRspItems, 8);
        return new CofResponseBuilder()
                .token(extDataMap == null ? "" : getOrDefault(extDataMap, "TOKEN"))
                .tokenSerialNumber(extDataMap == null ? "" : getOrDefault(extDataMap, "TOKENSERIALNUMBER"))
                .transactionIdentifier(HostRspItems[6])
                .paymentService2000(TraceRspItems[4])
                .authorizationResponse(TraceRspItems[5])
                .build();
    }

    /**
     * Reads signature status (as SignatureResponseStatus) and raw signature data from the map.
     * These are the same two keys unpackPaymentTransactionInformation reads.
     */
    public static SignatureResponse unpackSignatureResponse(Map<String, String> extDataMap) {
        SignatureResponse signatureResponse = new SignatureResponse();
        if (extDataMap == null || extDataMap.isEmpty()) {
            return signatureResponse;
        }
        // Only reached with a non-empty map; otherwise the default instance above is returned.
        return new SignatureResponseBuilder()
                .signatureStatus(SignatureResponseStatus.getValueByIndex(getOrDefault(extDataMap, "SIGNSTATUS")))
                .signatureData(getOrDefault(extDataMap, "SIGNDATA"))
                .build();
    }

    /**
     * Maps the PIN entry status and user language codes to their enums. UserLanguage comes from
     * the admin package, PinEntryStatus from the semi-integration constants.
     */
    public static TransactionBehaviorResponse unpackTransactionBehavior(Map<String, String> extDataMap) {
        TransactionBehaviorResponse transactionBehavior = new TransactionBehaviorResponse();
        if (extDataMap == null || extDataMap.isEmpty()) {
            return transactionBehavior;
        }
        // Each key is converted on its own, so a map carrying only PINSTATUSNUM still builds an
        // object.
        return new TransactionBehaviorResponseBuilder()
                .pinStatusNumber(PinEntryStatus.getValueByIndex(getOrDefault(extDataMap, "PINSTATUSNUM")))
                .userLanguageStatus(UserLanguage.getValueByIndex(getOrDefault(extDataMap, "USERLANGUAGESTATUS")))
                .build();
    }

    /**
     * Combines the two list parsers with the benefit expiry date. EWICBALANCE and EWICDETAIL are
     * each parsed by the package-private helpers above, which return empty lists when the key is
     * absent.
     */
    public static EwicInformationResponse unpackEwicInformation(Map<String, String> extDataMap) {
        EwicInformationResponse ewicInformation = new EwicInformationResponse();
        if (extDataMap == null || extDataMap.isEmpty()) {
            return ewicInformation;
        }
        // The lists come back non-null from the helpers, so the built object never holds null
        // lists.
        return new EwicInformationResponseBuilder()
                .ewicBalance(unpackEwicBalance(getOrDefault(extDataMap, "EWICBALANCE")))
                .ewicDetail(unpackEwicDetail(getOrDefault(extDataMap, "EWICDETAIL")))
                .earliestBenefitExpiryDate(getOrDefault(extDataMap, "EWICBENEFITEXPD"))
                .build();
    }

    /**
     * Reads the FPS value, FPS signature and FPS receipt code; only the receipt code goes through
     * an enum lookup.
     */
    public static FpsResponse unpackFpsInformation(Map<String, String> extDataMap) {
        FpsResponse fpsInformation = new FpsResponse();
        if (extDataMap == null || extDataMap.isEmpty()) {
            return fpsInformation;
        }
        // Built only for a non-empty map; otherwise the default FpsResponse above is returned.
        return new FpsResponseBuilder()
                .fps(getOrDefault(extDataMap, "FPS"))
                .fpsSignature(getOrDefault(extDataMap, "FPSSIGN"))
                .fpsReceipt(FpsReceipt.getValueByIndex(getOrDefault(extDataMap, "FPSRECEIPT")))
                .build();
    }
}
