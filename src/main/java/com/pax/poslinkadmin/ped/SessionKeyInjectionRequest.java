/*
 * Holds the parameters of a session key injection, set either through the setters or through the
 * nested Builder. The annotation ties the request to SessionKeyInjectionPacker for encoding and to
 * SessionKeyInjectionResponse as the reply type. String fields start out empty and the two enum
 * fields start out null. build() copies each builder field onto a new request through the setters,
 * so later builder calls leave a request that was already built unchanged.
 */
package com.pax.poslinkadmin.ped;

import com.pax.poslinkadmin.Request;
import com.pax.poslinkadmin.constant.CheckMode;
import com.pax.poslinkadmin.constant.DestinationKeyType;
import com.pax.poslinkadmin.internal.annotation.PackerClassName;
import com.pax.poslinkadmin.ped.packer.SessionKeyInjectionPacker;

@PackerClassName(packerClass = SessionKeyInjectionPacker.class, responseClass = SessionKeyInjectionResponse.class)
public final class SessionKeyInjectionRequest extends Request {
    /**
     * String fields default to empty strings, so an unset field reaches the packer as an empty
     * value rather than null. No setter checks its argument, so an explicit null is still stored.
     */
    private String sourceKeyType = "";
    private String sourceKeyIndex = "";
    /**
     * Has no default and stays null until set. It is passed as it stands to
     * PackUtil.packDestinationKeyType when the classic frame is built.
     */
    private DestinationKeyType destinationKeyType;
    private String destinationKeyIndex = "";
    private String destinationKeyValue = "";
    /**
     * Also null until set. The classic packer converts it with PackUtil.packCheckMode.
     */
    private CheckMode checkMode;
    /**
     * Packed as the last classic field, with no separator after it.
     */
    private String checkBuffer = "";

    public void setSourceKeyType(String sourceKeyType) {
        this.sourceKeyType = sourceKeyType;
    }

    public String getSourceKeyType() {
        return this.sourceKeyType;
    }

    public void setSourceKeyIndex(String sourceKeyIndex) {
        this.sourceKeyIndex = sourceKeyIndex;
    }

    public String getSourceKeyIndex() {
        return this.sourceKeyIndex;
    }

    public void setDestinationKeyType(DestinationKeyType destinationKeyType) {
        this.destinationKeyType = destinationKeyType;
    }

    public DestinationKeyType getDestinationKeyType() {
        return this.destinationKeyType;
    }

    public void setDestinationKeyIndex(String destinationKeyIndex) {
        this.destinationKeyIndex = destinationKeyIndex;
    }

    public String getDestinationKeyIndex() {
        return this.destinationKeyIndex;
    }

    public void setDestinationKeyValue(String destinationKeyValue) {
        this.destinationKeyValue = destinationKeyValue;
    }

    public String getDestinationKeyValue() {
        return this.destinationKeyValue;
    }

    public void setCheckMode(CheckMode checkMode) {
        this.checkMode = checkMode;
    }

    public CheckMode getCheckMode() {
        return this.checkMode;
    }

    public void setCheckBuffer(String checkBuffer) {
        this.checkBuffer = checkBuffer;
    }

    public String getCheckBuffer() {
        return this.checkBuffer;
    }

    /**
     * Each call returns a new, independent Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Keeps its own copy of every request field with the same defaults, so an untouched builder
     * produces a request equal to a freshly constructed one.
     */
    public static final class Builder {
        private String sourceKeyType = "";
        private String sourceKeyIndex = "";
        private DestinationKeyType destinationKeyType;
        private String destinationKeyIndex = "";
        private String destinationKeyValue = "";
        private CheckMode checkMode;
        private String checkBuffer = "";

        /**
         * Each builder method returns this so calls can be chained. A repeated call for the same
         * field overwrites the earlier value.
         */
        public Builder sourceKeyType(String sourceKeyType) {
            this.sourceKeyType = sourceKeyType;
            return this;
        }

        public Builder sourceKeyIndex(String sourceKeyIndex) {
            this.sourceKeyIndex = sourceKeyIndex;
            return this;
        }

        public Builder destinationKeyType(DestinationKeyType destinationKeyType) {
            this.destinationKeyType = destinationKeyType;
            return this;
        }

        public Builder destinationKeyIndex(String destinationKeyIndex) {
            this.destinationKeyIndex = destinationKeyIndex;
            return this;
        }

        public Builder destinationKeyValue(String destinationKeyValue) {
            this.destinationKeyValue = destinationKeyValue;
            return this;
        }

        public Builder checkMode(CheckMode checkMode) {
            this.checkMode = checkMode;
            return this;
        }

        public Builder checkBuffer(String checkBuffer) {
            this.checkBuffer = checkBuffer;
            return this;
        }

        /**
         * Builds a new request on every call and copies all seven fields through the public
         * setters. The builder stays usable, so two build calls give two separate requests with
         * the same values.
         */
        public SessionKeyInjectionRequest build() {
            SessionKeyInjectionRequest sessionKeyInjectionRequest = new SessionKeyInjectionRequest();
            sessionKeyInjectionRequest.setSourceKeyType(this.sourceKeyType);
            sessionKeyInjectionRequest.setSourceKeyIndex(this.sourceKeyIndex);
            sessionKeyInjectionRequest.setDestinationKeyType(this.destinationKeyType);
            sessionKeyInjectionRequest.setDestinationKeyIndex(this.destinationKeyIndex);
            sessionKeyInjectionRequest.setDestinationKeyValue(this.destinationKeyValue);
            sessionKeyInjectionRequest.setCheckMode(this.checkMode);
            sessionKeyInjectionRequest.setCheckBuffer(this.checkBuffer);
            return sessionKeyInjectionRequest;
        }
    }
}
