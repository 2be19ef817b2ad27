package com.google.ai.edge.localagents.rag.memory.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal$ProtoMethodMayReturnNull;
import com.google.protobuf.Internal$ProtoNonnullApi;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtoField;
import com.google.protobuf.ProtoPresenceBits;
import com.google.protobuf.ProtoPresenceCheckedField;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/** A memory record representing one memory for memory storage. Memory record includes:
     * - text (optional): The raw text of the memory.
     * - embeddings (repeated float): The embeddings of the memory.
     * - metadata (optional): The metadata of the memory. */
@Internal$ProtoNonnullApi
public final class MemoryRecord extends GeneratedMessageLite<MemoryRecord, MemoryRecord.Builder> implements MemoryRecordOrBuilder {
    public static final int EMBEDDINGS_FIELD_NUMBER = 2;
    public static final int METADATA_FIELD_NUMBER = 3;
    private static volatile Parser<MemoryRecord> PARSER = null;
    public static final int TEXT_FIELD_NUMBER = 1;
    @ProtoPresenceBits(id = 0)
    private int bitField0_;
    private int embeddingsMemoizedSerializedSize;
    private Internal.FloatList embeddings_;
    @ProtoField(isRequired = false)
    @ProtoPresenceCheckedField(mask = 2, presenceBitsId = 0)
    private Metadata metadata_;
    @ProtoField(isRequired = false)
    @ProtoPresenceCheckedField(mask = 1, presenceBitsId = 0)
    private String text_;
    private static final MemoryRecord DEFAULT_INSTANCE = new MemoryRecord();

    public static void addAllEmbeddings2(MemoryRecord memoryRecord, Iterable iterable) {
        memoryRecord.addAllEmbeddings(iterable);
    }

    public static void addEmbeddings2(MemoryRecord memoryRecord, float value) {
        memoryRecord.addEmbeddings(value);
    }

    public static void clearEmbeddings2(MemoryRecord memoryRecord) {
        memoryRecord.clearEmbeddings();
    }

    public static void clearMetadata2(MemoryRecord memoryRecord) {
        memoryRecord.clearMetadata();
    }

    public static void clearText2(MemoryRecord memoryRecord) {
        memoryRecord.clearText();
    }

    public static MemoryRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void mergeMetadata2(MemoryRecord memoryRecord, Metadata metadata) {
        memoryRecord.mergeMetadata(metadata);
    }

    public static void setEmbeddings2(MemoryRecord memoryRecord, int i, float value) {
        memoryRecord.setEmbeddings(i, value);
    }

    public static void setMetadata2(MemoryRecord memoryRecord, Metadata metadata) {
        memoryRecord.setMetadata(metadata);
    }

    public static void setText2(MemoryRecord memoryRecord, String str) {
        memoryRecord.setText(str);
    }

    public static void setTextBytes2(MemoryRecord memoryRecord, ByteString byteString) {
        memoryRecord.setTextBytes(byteString);
    }

    public static MemoryRecord builderDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(MemoryRecord.class, DEFAULT_INSTANCE);
    }

    private MemoryRecord() {
        this.embeddings_ = emptyFloatList();
        this.embeddingsMemoizedSerializedSize = -1;
        this.text_ = "";
    }

    private void addAllEmbeddings(Iterable<? extends Float> values) {
        ensureEmbeddingsIsMutable();
        AbstractMessageLite.addAll(values, this.embeddings_);
    }

    private void addEmbeddings(float value) {
        ensureEmbeddingsIsMutable();
        this.embeddings_.addFloat(value);
    }

    private void clearEmbeddings() {
        this.embeddings_ = GeneratedMessageLite.emptyFloatList();
    }

    private void ensureEmbeddingsIsMutable() {
        if (!this.embeddings_.isModifiable()) {
            this.embeddings_ = GeneratedMessageLite.mutableCopy(this.embeddings_);
        }
    }

    private void clearMetadata() {
        this.metadata_ = null;
        this.bitField0_ &= -3;
    }

    private void clearText() {
        this.bitField0_ &= -2;
        this.text_ = DEFAULT_INSTANCE.getText();
    }

    private void mergeMetadata(Metadata value) {
        value.getClass();
        if (this.metadata_ != null && this.metadata_ != Metadata.getDefaultInstance()) {
            this.metadata_ = Metadata.newBuilder(this.metadata_).mergeFrom(value).buildPartial();
        } else {
            this.metadata_ = value;
        }
        this.bitField0_ = 2 | this.bitField0_;
    }

    private void setEmbeddings(int i, float value) {
        ensureEmbeddingsIsMutable();
        this.embeddings_.setFloat(i, value);
    }

    private void setMetadata(Metadata value) {
        value.getClass();
        this.metadata_ = value;
        this.bitField0_ = 2 | this.bitField0_;
    }

    private void setText(String value) {
        value.getClass();
        this.bitField0_ = 1 | this.bitField0_;
        this.text_ = value;
    }

    private void setTextBytes(ByteString value) {
        this.text_ = value.toStringUtf8();
        this.bitField0_ = 1 | this.bitField0_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke arg0, Object arg1, Object arg2) {
        switch (arg0) {
            case NEW_MUTABLE_INSTANCE:
                return new MemoryRecord();
            case NEW_BUILDER:
                return new Builder(0);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u1008\u0000\u0002$\u0003\u1009\u0001", new Object[]{"bitField0_", "text_", "embeddings_", "metadata_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MemoryRecord> localParser = PARSER;
                if (localParser == null) {
                    synchronized (MemoryRecord.class) {
                        localParser = PARSER;
                        if (localParser == null) {
                            localParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = localParser;
                        }
                    }
                }
                return localParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                throw null;
        }
    }

    @Override
    public float getEmbeddings(int i) {
        return this.embeddings_.getFloat(i);
    }

    @Override
    public int getEmbeddingsCount() {
        return this.embeddings_.size();
    }

    @Override
    public List<Float> getEmbeddingsList() {
        return this.embeddings_;
    }

    @Override
    public Metadata getMetadata() {
        return this.metadata_ == null ? Metadata.getDefaultInstance() : this.metadata_;
    }

    @Override
    public String getText() {
        return this.text_;
    }

    @Override
    public ByteString getTextBytes() {
        return ByteString.copyFromUtf8(this.text_);
    }

    @Override
    public boolean hasMetadata() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override
    public boolean hasText() {
        return (this.bitField0_ & 1) != 0;
    }

    public static Builder newBuilder() {
        return (Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MemoryRecord memoryRecord) {
        return (Builder)DEFAULT_INSTANCE.createBuilder(memoryRecord);
    }

    @Internal$ProtoMethodMayReturnNull
    public static MemoryRecord parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    @Internal$ProtoMethodMayReturnNull
    public static MemoryRecord parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static MemoryRecord parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static MemoryRecord parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static MemoryRecord parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static MemoryRecord parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static MemoryRecord parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static MemoryRecord parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static MemoryRecord parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MemoryRecord parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static MemoryRecord parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static MemoryRecord parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Parser<MemoryRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MemoryRecord, Builder> implements MemoryRecordOrBuilder {
        public Builder(int i) {
            this();
        }

        private Builder() {
            super(MemoryRecord.builderDefaultInstance());
        }

        public Builder addAllEmbeddings(Iterable<? extends Float> values) {
            copyOnWrite();
            MemoryRecord.addAllEmbeddings2(instance, values);
            return this;
        }

        public Builder addEmbeddings(float value) {
            copyOnWrite();
            MemoryRecord.addEmbeddings2(instance, value);
            return this;
        }

        public Builder clearEmbeddings() {
            copyOnWrite();
            MemoryRecord.clearEmbeddings2(instance);
            return this;
        }

        public Builder clearMetadata() {
            copyOnWrite();
            MemoryRecord.clearMetadata2(instance);
            return this;
        }

        public Builder clearText() {
            copyOnWrite();
            MemoryRecord.clearText2(instance);
            return this;
        }

        @Override
        public float getEmbeddings(int i) {
            return instance.getEmbeddings(i);
        }

        @Override
        public int getEmbeddingsCount() {
            return instance.getEmbeddingsCount();
        }

        @Override
        public List<Float> getEmbeddingsList() {
            return Collections.unmodifiableList(instance.getEmbeddingsList());
        }

        @Override
        public Metadata getMetadata() {
            return instance.getMetadata();
        }

        @Override
        public String getText() {
            return instance.getText();
        }

        @Override
        public ByteString getTextBytes() {
            return instance.getTextBytes();
        }

        @Override
        public boolean hasMetadata() {
            return instance.hasMetadata();
        }

        @Override
        public boolean hasText() {
            return instance.hasText();
        }

        public Builder mergeMetadata(Metadata value) {
            copyOnWrite();
            MemoryRecord.mergeMetadata2(instance, value);
            return this;
        }

        public Builder setEmbeddings(int i, float value) {
            copyOnWrite();
            MemoryRecord.setEmbeddings2(instance, i, value);
            return this;
        }

        public Builder setMetadata(Metadata value) {
            copyOnWrite();
            MemoryRecord.setMetadata2(instance, value);
            return this;
        }

        public Builder setMetadata(Metadata.Builder builderForValue) {
            copyOnWrite();
            MemoryRecord.setMetadata2(instance, builderForValue.build());
            return this;
        }

        public Builder setText(String value) {
            copyOnWrite();
            MemoryRecord.setText2(instance, value);
            return this;
        }

        public Builder setTextBytes(ByteString value) {
            copyOnWrite();
            MemoryRecord.setTextBytes2(instance, value);
            return this;
        }
    }
}
