package com.google.ai.edge.localagents.rag.models.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ProtoField;
import com.google.protobuf.ProtoPresenceBits;
import com.google.protobuf.ProtoPresenceCheckedField;

/**
 * Text to be embedded
 */
@com.google.protobuf.Internal$ProtoNonnullApi
public final class EmbedText extends
    GeneratedMessageLite<
        EmbedText, EmbedText.Builder> implements
    EmbedTextOrBuilder {
  private EmbedText() {
    title_ = "";
    text_ = "";
  }
  /**
   * How the embedding is to be used.
   */
  @com.google.protobuf.Internal$ProtoNonnullApi
  public enum TaskType
      implements com.google.protobuf.Internal.EnumLite {
    TASK_TYPE_UNSPECIFIED(0),
    RETRIEVAL_QUERY(1),
    RETRIEVAL_DOCUMENT(2),
    SEMANTIC_SIMILARITY(3),
    CLASSIFICATION(4),
    CLUSTERING(5),
    QUESTION_ANSWERING(6),
    FACT_VERIFICATION(7),
    CODE_RETRIEVAL(8),
    ;

    public static final int TASK_TYPE_UNSPECIFIED_VALUE = 0;
    public static final int RETRIEVAL_QUERY_VALUE = 1;
    public static final int RETRIEVAL_DOCUMENT_VALUE = 2;
    public static final int SEMANTIC_SIMILARITY_VALUE = 3;
    public static final int CLASSIFICATION_VALUE = 4;
    public static final int CLUSTERING_VALUE = 5;
    public static final int QUESTION_ANSWERING_VALUE = 6;
    public static final int FACT_VERIFICATION_VALUE = 7;
    public static final int CODE_RETRIEVAL_VALUE = 8;


    @Override
    public final int getNumber() {
      return value;
    }

    @Override
    public String toString() {
      return "<" + TaskType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this))
          + " number=" + getNumber() + " name=" + name() + ">";
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    @com.google.protobuf.Internal$ProtoMethodMayReturnNull
    public static TaskType forNumber(int value) {
      switch (value) {
        case 0: return TASK_TYPE_UNSPECIFIED;
        case 1: return RETRIEVAL_QUERY;
        case 2: return RETRIEVAL_DOCUMENT;
        case 3: return SEMANTIC_SIMILARITY;
        case 4: return CLASSIFICATION;
        case 5: return CLUSTERING;
        case 6: return QUESTION_ANSWERING;
        case 7: return FACT_VERIFICATION;
        case 8: return CODE_RETRIEVAL;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<TaskType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        TaskType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<TaskType>() {
            @java.lang.Override
            public TaskType findValueByNumber(int number) {
              return TaskType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return TaskTypeVerifier.INSTANCE;
    }

    public static final class TaskTypeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new TaskTypeVerifier();
            private TaskTypeVerifier() {}
            @java.lang.Override
            public boolean isInRange(int number) {
              return TaskType.forNumber(number) != null;
            }
          };

    private final int value;

    private TaskType(int value) {
      this.value = value;
    }
  }

  @ProtoPresenceBits(id = 0)
  private int bitField0_;
  public static final int TASK_FIELD_NUMBER = 1;
  @ProtoField(isRequired = false)
  @ProtoPresenceCheckedField(mask = 1, presenceBitsId = 0)
  private int task_;
  /**
   * @return Whether the task field is set.
   */
  @java.lang.Override public boolean hasTask() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * @return The task.
   */
  @java.lang.Override public TaskType getTask() {
    TaskType result = TaskType.forNumber(task_);
    return result == null ? TaskType.TASK_TYPE_UNSPECIFIED : result;
  }
  /**
   * @param value The task to set.
   */
  private void setTask(TaskType value) {
    task_ = value.getNumber();
    bitField0_ |= 0x00000001;
  }
  private void clearTask() {
    bitField0_ &= ~0x00000001;
    task_ = 0;
  }

  public static final int TITLE_FIELD_NUMBER = 2;
  @ProtoField(isRequired = false)
  @ProtoPresenceCheckedField(mask = 2, presenceBitsId = 0)
  private java.lang.String title_;
  /**
   * @return Whether the title field is set.
   */
  @java.lang.Override
  public boolean hasTitle() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * @return The title.
   */
  @java.lang.Override
  public java.lang.String getTitle() {
    return title_;
  }
  /**
   * @return The bytes for title.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTitleBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(title_);
  }
  /**
   * @param value The title to set.
   */
  private void setTitle(
      java.lang.String value) {
    value.getClass();
  bitField0_ |= 0x00000002;
    title_ = value;
  }
  private void clearTitle() {
    bitField0_ = (bitField0_ & ~0x00000002);
    title_ = getDefaultInstance().getTitle();
  }
  /**
   * @param value The bytes for title to set.
   */
  private void setTitleBytes(
      com.google.protobuf.ByteString value) {
    title_ = value.toStringUtf8();
    bitField0_ |= 0x00000002;
  }

  public static final int TEXT_FIELD_NUMBER = 3;
  @ProtoField(isRequired = false)
  @ProtoPresenceCheckedField(mask = 4, presenceBitsId = 0)
  private java.lang.String text_;
  /**
   * @return Whether the text field is set.
   */
  @java.lang.Override
  public boolean hasText() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * @return The text.
   */
  @java.lang.Override
  public java.lang.String getText() {
    return text_;
  }
  /**
   * @return The bytes for text.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getTextBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(text_);
  }
  /**
   * @param value The text to set.
   */
  private void setText(
      java.lang.String value) {
    value.getClass();
  bitField0_ |= 0x00000004;
    text_ = value;
  }
  private void clearText() {
    bitField0_ = (bitField0_ & ~0x00000004);
    text_ = getDefaultInstance().getText();
  }
  /**
   * @param value The bytes for text to set.
   */
  private void setTextBytes(
      com.google.protobuf.ByteString value) {
    text_ = value.toStringUtf8();
    bitField0_ |= 0x00000004;
  }

  public static final int IS_QUERY_FIELD_NUMBER = 4;
  @ProtoField(isRequired = false)
  @ProtoPresenceCheckedField(mask = 8, presenceBitsId = 0)
  private boolean isQuery_;
  /**
   * @return Whether the isQuery field is set.
   */
  @java.lang.Override
  public boolean hasIsQuery() {
    return ((bitField0_ & 0x00000008) != 0);
  }
  /**
   * @return The isQuery.
   */
  @java.lang.Override
  public boolean getIsQuery() {
    return isQuery_;
  }
  /**
   * @param value The isQuery to set.
   */
  private void setIsQuery(boolean value) {
    bitField0_ |= 0x00000008;
    isQuery_ = value;
  }
  private void clearIsQuery() {
    bitField0_ = (bitField0_ & ~0x00000008);
    isQuery_ = false;
  }

  public static com.google.ai.edge.localagents.rag.models.proto.EmbedText parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.google.ai.edge.localagents.rag.models.proto.EmbedText parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.google.ai.edge.localagents.rag.models.proto.EmbedText parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.google.ai.edge.localagents.rag.models.proto.EmbedText parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.google.ai.edge.localagents.rag.models.proto.EmbedText parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static com.google.ai.edge.localagents.rag.models.proto.EmbedText parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.google.ai.edge.localagents.rag.models.proto.EmbedText parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.google.ai.edge.localagents.rag.models.proto.EmbedText parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  @com.google.protobuf.Internal$ProtoMethodMayReturnNull
  public static com.google.ai.edge.localagents.rag.models.proto.EmbedText parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  @com.google.protobuf.Internal$ProtoMethodMayReturnNull
  public static com.google.ai.edge.localagents.rag.models.proto.EmbedText parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.google.ai.edge.localagents.rag.models.proto.EmbedText parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static com.google.ai.edge.localagents.rag.models.proto.EmbedText parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(com.google.ai.edge.localagents.rag.models.proto.EmbedText prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Text to be embedded
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.google.ai.edge.localagents.rag.models.proto.EmbedText, Builder> implements
      com.google.ai.edge.localagents.rag.models.proto.EmbedTextOrBuilder {
    // Construct using com.google.ai.edge.localagents.rag.models.proto.EmbedText.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @return Whether the task field is set.
     */
    @java.lang.Override
    public boolean hasTask() {
      return instance.hasTask();
    }
    /**
     * @return The task.
     */
    @java.lang.Override
    public TaskType getTask() {
      return instance.getTask();
    }
    /**
     * @param value The task to set.
     * @return This builder for chaining.
     */
    public Builder setTask(TaskType value) {
      copyOnWrite();
      instance.setTask(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearTask() {
      copyOnWrite();
      instance.clearTask();
      return this;
    }

    /**
     * @return Whether the title field is set.
     */
    @java.lang.Override
    public boolean hasTitle() {
      return instance.hasTitle();
    }
    /**
     * @return The title.
     */
    @java.lang.Override
    public java.lang.String getTitle() {
      return instance.getTitle();
    }
    /**
     * @return The bytes for title.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTitleBytes() {
      return instance.getTitleBytes();
    }
    /**
     * @param value The title to set.
     * @return This builder for chaining.
     */
    public Builder setTitle(
        java.lang.String value) {
      copyOnWrite();
      instance.setTitle(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearTitle() {
      copyOnWrite();
      instance.clearTitle();
      return this;
    }
    /**
     * @param value The bytes for title to set.
     * @return This builder for chaining.
     */
    public Builder setTitleBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTitleBytes(value);
      return this;
    }

    /**
     * @return Whether the text field is set.
     */
    @java.lang.Override
    public boolean hasText() {
      return instance.hasText();
    }
    /**
     * @return The text.
     */
    @java.lang.Override
    public java.lang.String getText() {
      return instance.getText();
    }
    /**
     * @return The bytes for text.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTextBytes() {
      return instance.getTextBytes();
    }
    /**
     * @param value The text to set.
     * @return This builder for chaining.
     */
    public Builder setText(
        java.lang.String value) {
      copyOnWrite();
      instance.setText(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearText() {
      copyOnWrite();
      instance.clearText();
      return this;
    }
    /**
     * @param value The bytes for text to set.
     * @return This builder for chaining.
     */
    public Builder setTextBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTextBytes(value);
      return this;
    }

    /**
     * @return Whether the isQuery field is set.
     */
    @java.lang.Override
    public boolean hasIsQuery() {
      return instance.hasIsQuery();
    }
    /**
     * @return The isQuery.
     */
    @java.lang.Override
    public boolean getIsQuery() {
      return instance.getIsQuery();
    }
    /**
     * @param value The isQuery to set.
     * @return This builder for chaining.
     */
    public Builder setIsQuery(boolean value) {
      copyOnWrite();
      instance.setIsQuery(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearIsQuery() {
      copyOnWrite();
      instance.clearIsQuery();
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  public final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.google.ai.edge.localagents.rag.models.proto.EmbedText();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "bitField0_",
            "task_",
            TaskType.internalGetVerifier(),
            "title_",
            "text_",
            "isQuery_",
          };
          java.lang.String info =
              "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u180c\u0000\u0002\u1008" +
              "\u0001\u0003\u1008\u0002\u0004\u1007\u0003";
          return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.google.ai.edge.localagents.rag.models.proto.EmbedText> parser = PARSER;
        if (parser == null) {
          synchronized (com.google.ai.edge.localagents.rag.models.proto.EmbedText.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<com.google.ai.edge.localagents.rag.models.proto.EmbedText>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    }
    throw null;
  }


  private static final com.google.ai.edge.localagents.rag.models.proto.EmbedText DEFAULT_INSTANCE;
  static {
    EmbedText defaultInstance = new EmbedText();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      EmbedText.class, defaultInstance);
  }

  public static com.google.ai.edge.localagents.rag.models.proto.EmbedText getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<EmbedText> PARSER;

  public static com.google.protobuf.Parser<EmbedText> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
