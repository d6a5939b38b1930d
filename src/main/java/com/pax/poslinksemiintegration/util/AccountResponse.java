/*
 * Holds the account and card details returned with a transaction response, such as the account
 * number, entry mode, expiry, card and gift types, CVD results, track data and card BIN values.
 * Values go in only through the all-arguments constructor, and come out through accessors named
 * after the fields, without a get prefix. With the no-argument constructor, String fields stay as
 * empty strings and enum-typed fields stay null. No setters exist, so the contents of an instance
 * stay fixed once it is constructed.
 */
package com.pax.poslinksemiintegration.util;

import com.pax.poslinkadmin.constant.EntryMode;
import com.pax.poslinkadmin.internal.annotation.ExtDataName;
import com.pax.poslinksemiintegration.constant.CardPresentIndicator;
import com.pax.poslinksemiintegration.constant.CardProgramType;
import com.pax.poslinksemiintegration.constant.CardType;
import com.pax.poslinksemiintegration.constant.DebitAccountType;
import com.pax.poslinksemiintegration.constant.EbtCountType;
import com.pax.poslinksemiintegration.constant.GiftCardType;
import com.pax.poslinksemiintegration.constant.HostProgramType;

/**
 * Final and without setters, so an instance keeps whatever values its constructor stored.
 */
public final class AccountResponse {
    /** Account number*/
    private String account = "";
    /**
     * Starts null, like every enum-typed field here, when the no-argument constructor is used.
     */
    private EntryMode entryMode;
    /** Card expiry date*/
    private String expireDate = "";
    /** EBT type*/
    private EbtCountType ebtType;
    /** Card voucher number*/
    private String voucherNumber = "";
    /** Current account number*/
    private String currentAccountNumber = "";
    /**Card type*/
    private CardType cardType;
    /** Name on Card*/
    private String cardHolder = "";
    /** CVD approval code*/
    private String cvdApprovalCode = "";
    /** CVD message*/
    private String cvdMessage = "";
    /** Card present indicator*/
    private CardPresentIndicator cardPresentIndicator;
    /** Gift Card Type*/
    private GiftCardType giftCardType;
    /** Debit Account Type*/
    private DebitAccountType debitAccountType;

    /**
     * Kept apart from account, which holds the number as reported for the card itself.
     */
    private String hostAccount = "";

    private String hostCardType = "";

    /**Card program type*/
    @ExtDataName("PROGRAMTYPE")
    private CardProgramType programType;

    /**Host card program type*/
    @ExtDataName("HOSTPROGRAMTYPE")
    private HostProgramType hostProgramType;
    /**
     * Track 1 data.
     */
    private String track1Data = "";
    /**
     * Track 2 data.
     */
    private String track2Data = "";
    /**
     * Track 3 data.
     */
    private String track3Data = "";

    /**
     * Tagged with the ext-data name CARDBIN, while updatedCardBin uses NEWCARDBIN, so the two keys
     * stay distinct.
     */
    @ExtDataName("CARDBIN")
     private String cardBin = "";

    @ExtDataName("NEWCARDBIN")
    private String updatedCardBin = "";

    /**
     * Accessors return the stored value unchanged, so callers get an empty string for unset String
     * fields and null for unset enum fields.
     */
    public String account() {
        return account;
    }
    public EntryMode entryMode() {
        return entryMode;
    }
    public String expireDate() {
        return expireDate;
    }
    public EbtCountType ebtType() {
        return ebtType;
    }
    public String voucherNumber() {
        return voucherNumber;
    }
    public String currentAccountNumber() {
        return currentAccountNumber;
    }
    public CardType cardType() {
        return cardType;
    }
    public String cardHolder() {
        return cardHolder;
    }
    public String cvdApprovalCode() {
        return cvdApprovalCode;
    }
    public String cvdMessage() {
        return cvdMessage;
    }
    public CardPresentIndicator cardPresentIndicator() {
        return cardPresentIndicator;
    }
    public GiftCardType giftCardType() {
        return giftCardType;
    }
    public DebitAccountType debitAccountType() {
        return debitAccountType;
    }
    public String hostAccount() {
        return hostAccount;
    }
    public String hostCardType() {
        return hostCardType;
    }
    public String track1Data() {
        return track1Data;
    }
    public String track2Data() {
        return track2Data;
    }
    public String track3Data() {
        return track3Data;
    }
    public String cardBin() {
        return cardBin;
    }

    public String updatedCardBin() {
        return updatedCardBin;
    }

    public CardProgramType programType() {
        return programType;
    }

    public HostProgramType hostProgramType() {
        return hostProgramType;
    }

    /**
     * Leaves every field at its declared default: empty strings for String fields and null for
     * enum-typed fields.
     */
    public AccountResponse() {
    }
    /**
     * Takes all 22 values in a fixed order. Many neighbouring parameters are Strings, such as
     * track1Data to track3Data, cardBin and updatedCardBin, so swapping two of them still compiles
     * but stores values in the wrong fields.
     */
    public AccountResponse(final String account, final EntryMode entryMode, final String expireDate, final EbtCountType ebtType,
                           final String voucherNumber, final String currentAccountNumber, final CardType cardType, final String cardHolder,
                           String cvdApprovalCode, String cvdMessage, CardPresentIndicator cardPresentIndicator, GiftCardType giftCardType,
                           DebitAccountType debitAccountType, final String hostAccount, final String hostCardType,
                           String track1Data, String track2Data, String track3Data, String cardBin, String updatedCardBin,
                           CardProgramType programType, HostProgramType hostProgramType ) {
        // Each argument is stored as given, with no replacement of null, so a null passed in
        // overrides the empty-string default.
        this.account = account;
        this.entryMode = entryMode;
        this.expireDate = expireDate;
        this.ebtType = ebtType;
        this.voucherNumber = voucherNumber;
        this.currentAccountNumber = currentAccountNumber;
        this.cardType = cardType;
        this.cardHolder = cardHolder;
        this.cvdApprovalCode = cvdApprovalCode;
        this.cvdMessage = cvdMessage;
        this.cardPresentIndicator = cardPresentIndicator;
        this.giftCardType = giftCardType;
        this.debitAccountType = debitAccountType;
        this.hostAccount = hostAccount;
        this.hostCardType = hostCardType;
        // The three track values arrive as separate parameters and are stored in order 1, 2, 3.
        this.track1Data = track1Data;
        this.track2Data = track2Data;
        this.track3Data = track3Data;
        this.cardBin = cardBin;
        this.updatedCardBin = updatedCardBin;
        // programType and hostProgramType come last in the parameter list even though they are
        // declared earlier among the fields, so argument order follows the constructor and not the
        // field order.
        this.programType = programType;
        this.hostProgramType = hostProgramType;
    }
}
