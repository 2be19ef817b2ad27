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

/** An entry/item stored within Memory. */
@Internal$ProtoNonnullApi
public final class MemoryEntry extends GeneratedMessageLite<MemoryEntry, MemoryEntry.Builder> implements MemoryEntryOrBuilder {
    public static final int TEXT_FIELD_NUMBER = 1;
    public static final int METADATA_FIELD_NUMBER = 2;
    public static final int CUSTOM_EMBEDDING_TEXT_FIELD_NUMBER = 3;

    private MemoryEntry() {
    }

    @ProtoPresenceBits(id = 0)
    private int bitField0_;

    /** The text to be stored in memory. */
    @ProtoField(isRequired = false)
    @ProtoPresenceCheckedField(mask = 1, presenceBitsId = 0)
    private String text_ = "";

    /** The metadata associated with the memory entry, if any. */
    @ProtoField(isRequired = false)
    @ProtoPresenceCheckedField(mask = 2, presenceBitsId = 0)
    private Metadata metadata_;

    /** Optional custom embedding text. */
    @ProtoField(isRequired = false)
    @ProtoPresenceCheckedField(mask = 4, presenceBitsId = 0)
    private String customEmbeddingText_ = "";

    @Override
    public boolean hasText() { return ((bitField0_ & 0x01) != 0); }

    /** The text to be stored in memory. */
    @Override
    public String getText() { return text_; }

    private void setText(String value) {
        value.getClass();
        bitField0_ |= 0x01;
        text_ = value;
    }

    private void clearText() {
        bitField0_ &= ~0x01;
        text_ = getDefaultInstance().getText();
    }

    /** The text to be stored in memory. */
    @Override
    public ByteString getTextBytes() { return ByteString.copyFromUtf8(text_); }

    private void setTextBytes(ByteString value) {
        text_ = value.toStringUtf8();
        bitField0_ |= 0x01;
    }

    @Override
    public boolean hasMetadata() { return ((bitField0_ & 0x02) != 0); }

    /** The metadata associated with the memory entry, if any. */
    @Override
    public Metadata getMetadata() {
        Metadata result = metadata_;
        return result == null ? Metadata.getDefaultInstance() : result;
    }

    /** The metadata associated with the memory entry, if any. */
    private void setMetadata(Metadata value) {
        value.getClass();
        metadata_ = value;
        bitField0_ |= 0x02;
    }

    private void mergeMetadata(Metadata value) {
        value.getClass();
        if (metadata_ != null && metadata_ != Metadata.getDefaultInstance()) {
            metadata_ = Metadata.newBuilder(metadata_).mergeFrom(value).buildPartial();
        } else {
            metadata_ = value;
        }
        bitField0_ |= 0x02;
    }

    private void clearMetadata() {
        metadata_ = null;
        bitField0_ &= ~0x02;
    }

    @Override
    public boolean hasCustomEmbeddingText() { return ((bitField0_ & 0x04) != 0); }

    @Override
    public String getCustomEmbeddingText() { return customEmbeddingText_; }

    private void setCustomEmbeddingText(String value) {
        value.getClass();
        bitField0_ |= 0x04;
        customEmbeddingText_ = value;
    }

    private void clearCustomEmbeddingText() {
        bitField0_ &= ~0x04;
        customEmbeddingText_ = getDefaultInstance().getCustomEmbeddingText();
    }

    /** Optional custom embedding text. */
    @Override
    public ByteString getCustomEmbeddingTextBytes() { return ByteString.copyFromUtf8(customEmbeddingText_); }

    /** Optional custom embedding text. */
    private void setCustomEmbeddingTextBytes(ByteString value) {
        customEmbeddingText_ = value.toStringUtf8();
        bitField0_ |= 0x04;
    }

    public static MemoryEntry parseFrom(ByteBuffer data) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }

    public static MemoryEntry parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry); }

    public static MemoryEntry parseFrom(ByteString data) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }

    public static MemoryEntry parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry); }

    public static MemoryEntry parseFrom(byte[] data) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data); }

    public static MemoryEntry parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry); }

    public static MemoryEntry parseFrom(InputStream input) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }

    public static MemoryEntry parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry); }

    @Internal$ProtoMethodMayReturnNull
    public static MemoryEntry parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input); }

    @Internal$ProtoMethodMayReturnNull
    public static MemoryEntry parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry); }

    public static MemoryEntry parseFrom(CodedInputStream input) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input); }

    public static MemoryEntry parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry); }

    public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }

    public static Builder newBuilder(MemoryEntry prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {
                        "bitField0_",
                        "text_",
                        "metadata_",
                        "customEmbeddingText_",
                };
                String info = "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1009\u0001\u0003\u1008\u0002";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case NEW_MUTABLE_INSTANCE:
                return new MemoryEntry();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<MemoryEntry> parser = PARSER;
                if (parser == null) {
                    synchronized (MemoryEntry.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<MemoryEntry>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw null;
    }

    /** An entry/item stored within Memory. */
    public static final class Builder extends GeneratedMessageLite.Builder<MemoryEntry, Builder> implements MemoryEntryOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasText() { return instance.hasText(); }

        @Override
        public String getText() { return instance.getText(); }

        /** The text to be stored in memory. */
        public Builder setText(String value) {
            copyOnWrite();
            instance.setText(value);
            return this;
        }

        /** The text to be stored in memory. */
        public Builder clearText() {
            copyOnWrite();
            instance.clearText();
            return this;
        }

        @Override
        public ByteString getTextBytes() { return instance.getTextBytes(); }

        /** The text to be stored in memory. */
        public Builder setTextBytes(ByteString value) {
            copyOnWrite();
            instance.setTextBytes(value);
            return this;
        }

        @Override
        public boolean hasMetadata() { return instance.hasMetadata(); }

        @Override
        public Metadata getMetadata() { return instance.getMetadata(); }

        /** The metadata associated with the memory entry, if any. */
        public Builder setMetadata(Metadata value) {
            copyOnWrite();
            instance.setMetadata(value);
            return this;
        }

        /** The metadata associated with the memory entry, if any. */
        public Builder setMetadata(Metadata.Builder builderForValue) {
            copyOnWrite();
            instance.setMetadata(builderForValue.build());
            return this;
        }

        /** The metadata associated with the memory entry, if any. */
        public Builder mergeMetadata(Metadata value) {
            copyOnWrite();
            instance.mergeMetadata(value);
            return this;
        }

        /** The metadata associated with the memory entry, if any. */
        public Builder clearMetadata() {
            copyOnWrite();
            instance.clearMetadata();
            return this;
        }

        @Override
        public boolean hasCustomEmbeddingText() { return instance.hasCustomEmbeddingText(); }

        @Override
        public String getCustomEmbeddingText() { return instance.getCustomEmbeddingText(); }

        /** Optional custom embedding text. */
        public Builder setCustomEmbeddingText(String value) {
            copyOnWrite();
            instance.setCustomEmbeddingText(value);
            return this;
        }

        /** Optional custom embedding text. */
        public Builder clearCustomEmbeddingText() {
            copyOnWrite();
            instance.clearCustomEmbeddingText();
            return this;
        }

        @Override
        public ByteString getCustomEmbeddingTextBytes() { return instance.getCustomEmbeddingTextBytes(); }

        /** Optional custom embedding text. */
        public Builder setCustomEmbeddingTextBytes(ByteString value) {
            copyOnWrite();
            instance.setCustomEmbeddingTextBytes(value);
            return this;
        }
    }

    private static final MemoryEntry DEFAULT_INSTANCE;

    public static MemoryEntry getDefaultInstance() { return DEFAULT_INSTANCE; }

    private static volatile Parser<MemoryEntry> PARSER;

    public static Parser<MemoryEntry> parser() { return DEFAULT_INSTANCE.getParserForType(); }

    static {
        MemoryEntry defaultInstance = new MemoryEntry();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(MemoryEntry.class, defaultInstance);
    }
}
