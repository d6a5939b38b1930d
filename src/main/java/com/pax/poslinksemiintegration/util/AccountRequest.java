package com.pax.poslinksemiintegration.util;

import com.pax.poslinkadmin.internal.annotation.ExtDataName;
import com.pax.poslinksemiintegration.constant.CardType;
import com.pax.poslinksemiintegration.constant.CvvBypassReason;
import com.pax.poslinksemiintegration.constant.EbtCountType;
import com.pax.poslinksemiintegration.constant.GiftCardType;
import com.pax.poslinksemiintegration.constant.GiftTenderType;

/**
 * Account Request
 */
public final class AccountRequest {
    /**Account Number */
    private String account = "";

    /**Card Expiry Date */
    private String cardExpireDate = "";

    /**Card Security Code */
    private String cvvCode = "";

    /**EbtCountType */
    private EbtCountType ebtType;

    /**VoucherNumber */
    private String voucherNumber = "";

    /**Card First Name */
    private String firstName = "";

    /**Card Last Name */
    private String lastName = "";

    /**Customer Country Code */
    private String countryCode = "";

    /**Customer State */
    private String stateCode = "";

    /**Customer City */
    private String cityName = "";

    /**Customer Email Address */
    private String emailAddress = "";

    /** Gift Card Type*/
    private GiftCardType giftCardType;

    /** CVV Bypass Reason*/
    private CvvBypassReason cvvBypassReason;

    /** Gift Tender Type*/
    private GiftTenderType giftTenderType;

    /** Card type*/
    @ExtDataName("CARDTYPE")
    private CardType cardType;

    /** Original Account Number */
    @ExtDataName("ORIGPAN")
    private String originalPan = "";

    /**Original Card Expiry Date */
    @ExtDataName("ORIGEXPIRYDATE")
    private String originalExpiryDate = "";

    /**
     * Set account number
     *
     * @param account Account Number
     */
    public void setAccount(final String account) {
        // No setter checks its argument. Passing null replaces the "" default, so a getter can
        // then return null.
        this.account = account;
    }

    /**
     * Get account number
     *
     * @return Account Number
     */
    public String getAccount() {
        return account;
    }

    /**
     * Set card expire date
     *
     * @param cardExpireDate Card Expiry Date
     */
    public void setCardExpireDate(final String cardExpireDate) {
        this.cardExpireDate = cardExpireDate;
    }

    /**
     * Get card expire date
     *
     * @return Card Expiry Date
     */
    public String getCardExpireDate() {
        return cardExpireDate;
    }

    /**
     * Set card cvv security code
     *
     * @param cvvCode Card Security Code
     */
    public void setCvvCode(final String cvvCode) {
        this.cvvCode = cvvCode;
    }

    /**
     * Get card cvv security code
     *
     * @return Card Security Code
     */
    public String getCvvCode() {
        return cvvCode;
    }

    /**
     * Set EbtCountType
     *
     * @param ebtType EBT Type
     */
    public void setEbtType(final EbtCountType ebtType) {
        // Enum fields have no default and stay null until set, unlike the string fields, which
        // start as "".
        this.ebtType = ebtType;
    }

    /**
     * Get EbtCountType
     *
     * @return EBT Type
     */
    public EbtCountType getEbtType() {
        return ebtType;
    }

    /**
     * Set VoucherNumber
     *
     * @param voucherNumber Voucher Number
     */
    public void setVoucherNumber(final String voucherNumber) {
        this.voucherNumber = voucherNumber;
    }

    /**
     * Get VoucherNumber
     *
     * @return Voucher Number
     */
    public String getVoucherNumber() {
        return voucherNumber;
    }

    /**
     * Set First Name
     *
     * @param firstName First Name
     */
    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    /**
     * Get First Name
     *
     * @return First Name
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Set Last Name
     *
     * @param lastName Last Name
     */
    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    /**
     * Get Last Name
     *
     * @return Last Name
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * Set Country Code
     *
     * @param countryCode Country Code
     */
    public void setCountryCode(final String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Get Country Code
     *
     * @return Country Code
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Set State Code
     *
     * @param stateCode State Code
     */
    public void setStateCode(final String stateCode) {
        this.stateCode = stateCode;
    }

    /**
     * Get State Code
     *
     * @return State Code
     */
    public String getStateCode() {
        return stateCode;
    }

    /**
     * Set City Name
     *
     * @param cityName City Name
     */
    public void setCityName(final String cityName) {
        this.cityName = cityName;
    }

    /**
     * Get City Name
     *
     * @return City Name
     */
    public String getCityName() {
        return cityName;
    }

    /**
     * Set Email Address
     *
     * @param emailAddress Email Address
     */
    public void setEmailAddress(final String emailAddress) {
        this.emailAddress = emailAddress;
    }

    /**
     * Get Email Address
     *
     * @return Email Address
     */
    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * Set Gift Card Type
     *
     * @param giftCardType Gift card type
     */
    public void setGiftCardType(final GiftCardType giftCardType) {
        this.giftCardType = giftCardType;
    }

    /**
     * Get Gift Card Type
     *
     * @return Gift card type
     */
    public GiftCardType getGiftCardType() {
        return giftCardType;
    }

    /**
     * Set Cvv Bypass Reason
     *
     * @param cvvBypassReason Cvv Bypass Reason
     */
    public void setCvvBypassReason(final CvvBypassReason cvvBypassReason) {
        this.cvvBypassReason = cvvBypassReason;
    }

    /**
     * Get Cvv Bypass Reason
     *
     * @return Cvv Bypass Reason
     */
    public CvvBypassReason getCvvBypassReason() {
        return cvvBypassReason;
    }

    /**
     * Set Gift Tender Type
     *
     * @param giftTenderType Gift Tender Type
     */
    public void setGiftTenderType(final GiftTenderType giftTenderType) {
        this.giftTenderType = giftTenderType;
    }

    /**
     * Get Gift Tender Type
     *
     * @return Gift Tender Type
     */
    public GiftTenderType getGiftTenderType() {
        return giftTenderType;
    }

    public void setOriginalPan(final String originalPan) {
        this.originalPan = originalPan;
    }

    public String getOriginalPan() {
        return originalPan;
    }

    public void setOriginalExpiryDate(final String originalExpiryDate) {
        this.originalExpiryDate = originalExpiryDate;
    }

    public String getOriginalExpiryDate() {
        return originalExpiryDate;
    }

    public void setCardType(final CardType cardType) {
        this.cardType = cardType;
    }

    public CardType getCardType() {
        return cardType;
    }

    /**
     * Each call returns a fresh Builder, so builders never share state with one another.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable, unsynchronized fluent builder. Every method just stores its value and returns this
     * for chaining; nothing is validated.
     */
    public static final class Builder {
        /**
         * Defaults mirror the outer class: "" for strings and null for enums. A build() with no
         * calls therefore matches new AccountRequest().
         */
        private String account = "";
        private String cardExpireDate = "";
        private String cvvCode = "";
        private EbtCountType ebtType;
        private String voucherNumber = "";
        private String firstName = "";
        private String lastName = "";
        private String countryCode = "";
        private String stateCode = "";
        private String cityName = "";
        private String emailAddress = "";
        private GiftCardType giftCardType;
        private CvvBypassReason cvvBypassReason;
        private GiftTenderType giftTenderType;
        /**
         * When adding a field, declare it here, give it a chainable method, and copy it in
         * build(). Otherwise the builder silently drops it.
         */
        private String originalPan = "";
        private String originalExpiryDate = "";
        private CardType cardType;

        public Builder account(final String account) {
            this.account = account;
            return this;
        }

        public Builder cardExpireDate(final String cardExpireDate) {
            this.cardExpireDate = cardExpireDate;
            return this;
        }

        public Builder cvvCode(final String cvvCode) {
            this.cvvCode = cvvCode;
            return this;
        }

        public Builder ebtType(final EbtCountType ebtType) {
            this.ebtType = ebtType;
            return this;
        }

        public Builder voucherNumber(final String voucherNumber) {
            this.voucherNumber = voucherNumber;
            return this;
        }

        public Builder firstName(final String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder lastName(final String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder countryCode(final String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder stateCode(final String stateCode) {
            this.stateCode = stateCode;
            return this;
        }

        public Builder cityName(final String cityName) {
            this.cityName = cityName;
            return this;
        }

        public Builder emailAddress(final String emailAddress) {
            this.emailAddress = emailAddress;
            return this;
        }

        public Builder giftCardType(final GiftCardType giftCardType) {
            this.giftCardType = giftCardType;
            return this;
        }

        public Builder cvvBypassReason(final CvvBypassReason cvvBypassReason) {
            this.cvvBypassReason = cvvBypassReason;
            return this;
        }

        public Builder giftTenderType(final GiftTenderType giftTenderType) {
            this.giftTenderType = giftTenderType;
            return this;
        }

        public Builder originalPan(final String originalPan) {
            this.originalPan = originalPan;
            return this;
        }

        public Builder originalExpiryDate(final String originalExpiryDate) {
            this.originalExpiryDate = originalExpiryDate;
            return this;
        }

        public Builder cardType(final CardType cardType) {
            this.cardType = cardType;
            return this;
        }

        /**
         * Each call makes a new AccountRequest. Calling build() twice yields two independent
         * objects, and later builder calls do not change one already built.
         */
        public AccountRequest build() {
            final AccountRequest accountRequest = new AccountRequest();

            // Every field is copied through its public setter, so any logic later added to a
            // setter also runs for built objects.
            accountRequest.setAccount(account);
            accountRequest.setCardExpireDate(cardExpireDate);
            accountRequest.setCvvCode(cvvCode);
            accountRequest.setEbtType(ebtType);
            accountRequest.setVoucherNumber(voucherNumber);
            accountRequest.setFirstName(firstName);
            accountRequest.setLastName(lastName);
            accountRequest.setCountryCode(countryCode);
            accountRequest.setStateCode(stateCode);
            accountRequest.setCityName(cityName);
            accountRequest.setEmailAddress(emailAddress);
            accountRequest.setGiftCardType(giftCardType);
            accountRequest.setCvvBypassReason(cvvBypassReason);
            accountRequest.setGiftTenderType(giftTenderType);
            accountRequest.setOriginalPan(originalPan);
            accountRequest.setOriginalExpiryDate(originalExpiryDate);
            accountRequest.setCardType(cardType);

            // The returned object stays mutable through its setters; build() does not freeze it.
            return accountRequest;
        }
    }
}
