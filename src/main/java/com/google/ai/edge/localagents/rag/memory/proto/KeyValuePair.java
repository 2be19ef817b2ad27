package com.google.ai.edge.localagents.rag.memory.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal$ProtoMethodMayReturnNull;
import com.google.protobuf.Internal$ProtoNonnullApi;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtoField;
import com.google.protobuf.ProtoPresenceBits;
import com.google.protobuf.ProtoPresenceCheckedField;

import java.io.InputStream;
import java.nio.ByteBuffer;

/** A message representing a key-value pair of strings. */
@Internal$ProtoNonnullApi
public final class KeyValuePair extends GeneratedMessageLite<KeyValuePair, KeyValuePair.Builder> implements KeyValuePairOrBuilder {
    public static final int KEY_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;

    private KeyValuePair() {
    }

    @ProtoPresenceBits(id = 0)
    private int bitField0_;

    @ProtoField(isRequired = false)
    @ProtoPresenceCheckedField(mask = 1, presenceBitsId = 0)
    private String key_ = "";
    @ProtoField(isRequired = false)
    @ProtoPresenceCheckedField(mask = 2, presenceBitsId = 0)
    private String value_ = "";

    @Override
    public boolean hasKey() { return ((bitField0_ & 0x01) != 0); }

    @Override
    public String getKey() { return key_; }

    private void setKey(String value) {
        value.getClass();
        bitField0_ |= 0x01;
        key_ = value;
    }

    private void clearKey() {
        bitField0_ &= ~0x01;
        key_ = getDefaultInstance().getKey();
    }

    @Override
    public ByteString getKeyBytes() { return ByteString.copyFromUtf8(key_); }

    private void setKeyBytes(ByteString value) {
        key_ = value.toStringUtf8();
        bitField0_ |= 0x01;
    }

    @Override
    public boolean hasValue() { return ((bitField0_ & 0x02) != 0); }

    @Override
    public String getValue() { return value_; }

    private void setValue(String value) {
        value.getClass();
        bitField0_ |= 0x02;
        value_ = value;
    }

    private void clearValue() {
        bitField0_ &= ~0x02;
        value_ = getDefaultInstance().getValue();
    }

    @Override
    public ByteString getValueBytes() { return ByteString.copyFromUtf8(value_); }

    private void setValueBytes(ByteString value) {
        value_ = value.toStringUtf8();
        bitField0_ |= 0x02;
    }

    public static KeyValuePair parseFrom(ByteBuffer data) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }

    public static KeyValuePair parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry); }

    public static KeyValuePair parseFrom(ByteString data) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }

    public static KeyValuePair parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry); }

    public static KeyValuePair parseFrom(byte[] data) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }

    public static KeyValuePair parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry); }

    public static KeyValuePair parseFrom(InputStream input) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }

    public static KeyValuePair parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry); }

    @Internal$ProtoMethodMayReturnNull
    public static KeyValuePair parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input); }

    @Internal$ProtoMethodMayReturnNull
    public static KeyValuePair parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry); }

    public static KeyValuePair parseFrom(CodedInputStream input) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }

    public static KeyValuePair parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry); }

    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }

    public static Builder newBuilder(KeyValuePair prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {
                        "bitField0_",
                        "key_",
                        "value_",
                };
                String info = "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1008\u0001";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case NEW_MUTABLE_INSTANCE:
                return new KeyValuePair();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<KeyValuePair> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyValuePair.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<KeyValuePair>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw null;
    }

    /** A message representing a key-value pair of strings. */
    public static final class Builder extends GeneratedMessageLite.Builder<KeyValuePair, Builder> implements KeyValuePairOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasKey() { return instance.hasKey(); }

        @Override
        public String getKey() { return instance.getKey(); }

        /** The key of the pair. */
        public Builder setKey(String value) {
            copyOnWrite();
            instance.setKey(value);
            return this;
        }

        /** The key of the pair. */
        public Builder clearKey() {
            copyOnWrite();
            instance.clearKey();
            return this;
        }

        @Override
        public ByteString getKeyBytes() { return instance.getKeyBytes(); }

        /** The key of the pair. */
        public Builder setKeyBytes(ByteString value) {
            copyOnWrite();
            instance.setKeyBytes(value);
            return this;
        }

        @Override
        public boolean hasValue() { return instance.hasValue(); }

        @Override
        public String getValue() { return instance.getValue(); }

        /** The value of the pair. */
        public Builder setValue(String value) {
            copyOnWrite();
            instance.setValue(value);
            return this;
        }

        /** The value of the pair. */
        public Builder clearValue() {
            copyOnWrite();
            instance.clearValue();
            return this;
        }

        @Override
        public ByteString getValueBytes() { return instance.getValueBytes(); }

        /** The value of the pair. */
        public Builder setValueBytes(ByteString value) {
            copyOnWrite();
            instance.setValueBytes(value);
            return this;
        }
    }

    private static final KeyValuePair DEFAULT_INSTANCE;

    public static KeyValuePair getDefaultInstance() { return DEFAULT_INSTANCE; }

    private static volatile Parser<KeyValuePair> PARSER;

    public static Parser<KeyValuePair> parser() { return DEFAULT_INSTANCE.getParserForType(); }

    static {
        KeyValuePair defaultInstance = new KeyValuePair();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(KeyValuePair.class, defaultInstance);
    }
}
