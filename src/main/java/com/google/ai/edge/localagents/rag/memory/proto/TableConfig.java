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
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtoField;
import com.google.protobuf.ProtoPresenceBits;
import com.google.protobuf.ProtoPresenceCheckedField;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

@Internal$ProtoNonnullApi
public final class TableConfig extends GeneratedMessageLite<TableConfig, TableConfig.Builder> implements TableConfigOrBuilder {
  private static final TableConfig DEFAULT_INSTANCE;
  public static final int COLUMNS_FIELD_NUMBER = 2;
  private static volatile Parser<TableConfig> PARSER;
  public static final int NAME_FIELD_NUMBER = 1;
  @ProtoPresenceBits(id = 0)
  private int bitField0_;
  private Internal.ProtobufList<ColumnConfig> columns_ = GeneratedMessageLite.emptyProtobufList();
  @ProtoField(isRequired = false)
  @ProtoPresenceCheckedField(mask = 1, presenceBitsId = 0)
  private String name_ = "";

  private TableConfig() {
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
    case NEW_MUTABLE_INSTANCE:
    {
      return new TableConfig();
    }
    case NEW_BUILDER:
    {
      return new Builder(0);
    }
    case BUILD_MESSAGE_INFO:
    {
      Object[] objects = new Object[] {
          "bitField0_", "name_", "columns_", ColumnConfig.class, };
      String info =
      "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\u0001\0\u0001\u1008\0\u0002\u001b";
      return newMessageInfo(DEFAULT_INSTANCE, info, objects);
    }
    case GET_DEFAULT_INSTANCE:
    {
      return DEFAULT_INSTANCE;
    }
    case GET_PARSER:
    {
      var parser = PARSER;
      if (parser == null) {
        synchronized (TableConfig.class) {
          parser = PARSER;
          if (parser == null) {
            PARSER = parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
          }
        }
      }
      return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED:
    {
      return (byte) 1;
    }
    default:
      throw null;
    }
  }
  public static final class Builder extends GeneratedMessageLite.Builder<TableConfig, TableConfig.Builder> implements TableConfigOrBuilder {

    public final Builder addAllColumns(Iterable<? extends ColumnConfig> values) {
      this.copyOnWrite();
      TableConfig.appendAllColumns(this.instance, values);
      return this;
    }

    public final Builder addColumns(ColumnConfig value) {
      this.copyOnWrite();
      TableConfig.appendColumn(this.instance, value);
      return this;
    }

    public final Builder clearColumns() {
      this.copyOnWrite();
      TableConfig.resetColumns(this.instance);
      return this;
    }

    public final Builder clearName() {
      this.copyOnWrite();
      TableConfig.resetName(this.instance);
      return this;
    }

    @Override
    public final ColumnConfig getColumns(int n) {
      return this.instance.getColumns(n);
    }

    @Override
    public final int getColumnsCount() {
      return this.instance.getColumnsCount();
    }

    @Override
    public final List<ColumnConfig> getColumnsList() {
      return Collections.unmodifiableList((this.instance).getColumnsList());
    }

    @Override
    public final String getName() {
      return this.instance.getName();
    }

    @Override
    public final ByteString getNameBytes() {
      return this.instance.getNameBytes();
    }

    @Override
    public final boolean hasName() {
      return this.instance.hasName();
    }

    public final Builder removeColumns(int n) {
      this.copyOnWrite();
      TableConfig.removeColumnAt(this.instance, n);
      return this;
    }

    public final Builder setColumns(int n, ColumnConfig value) {
      this.copyOnWrite();
      TableConfig.replaceColumn(this.instance, n, value);
      return this;
    }

    public final Builder setName(String value) {
      this.copyOnWrite();
      TableConfig.assignName(this.instance, value);
      return this;
    }

    public final Builder setNameBytes(ByteString value) {
      this.copyOnWrite();
      TableConfig.assignNameBytes(this.instance, value);
      return this;
    }

    private Builder() {
      super(TableConfig.fetchDefaultInstance());
    }

    public Builder(int n) {
      this();
    }

    public final Builder addColumns(int n, ColumnConfig value) {
      this.copyOnWrite();
      TableConfig.insertColumn(this.instance, n, value);
      return this;
    }

    public final Builder setColumns(int n, ColumnConfig.Builder builder) {
      this.copyOnWrite();
      TableConfig.replaceColumn(this.instance, n, builder.build());
      return this;
    }

    public final Builder addColumns(ColumnConfig.Builder builder) {
      this.copyOnWrite();
      TableConfig.appendColumn(this.instance, builder.build());
      return this;
    }

    public final Builder addColumns(int n, ColumnConfig.Builder builder) {
      this.copyOnWrite();
      TableConfig.insertColumn(this.instance, n, builder.build());
      return this;
    }
  }
  @Internal$ProtoNonnullApi
  public static final class ColumnConfig extends GeneratedMessageLite<ColumnConfig, ColumnConfig.Builder> implements ColumnConfigOrBuilder {
    public static final int AUTO_INCREMENT_FIELD_NUMBER = 7;
    private static final ColumnConfig DEFAULT_INSTANCE;
    public static final int IS_NULLABLE_FIELD_NUMBER = 8;
    public static final int KEY_TYPE_FIELD_NUMBER = 6;
    public static final int NAME_FIELD_NUMBER = 1;
    private static volatile Parser<ColumnConfig> PARSER;
    public static final int SQL_TYPE_FIELD_NUMBER = 2;
    @ProtoField(isRequired = false)
    @ProtoPresenceCheckedField(mask = 8, presenceBitsId = 0)
    private boolean autoIncrement_;
    @ProtoPresenceBits(id = 0)
    private int bitField0_;
    @ProtoField(isRequired = false)
    @ProtoPresenceCheckedField(mask = 16, presenceBitsId = 0)
    private boolean isNullable_;
    @ProtoField(isRequired = false)
    @ProtoPresenceCheckedField(mask = 4, presenceBitsId = 0)
    private int keyType_;
    @ProtoField(isRequired = false)
    @ProtoPresenceCheckedField(mask = 1, presenceBitsId = 0)
    private String name_ = "";
    @ProtoField(isRequired = false)
    @ProtoPresenceCheckedField(mask = 2, presenceBitsId = 0)
    private String sqlType_ = "";

    private ColumnConfig() {
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
      case NEW_MUTABLE_INSTANCE:
      {
        return new ColumnConfig();
      }
      case NEW_BUILDER:
      {
        return new Builder(0);
      }
      case BUILD_MESSAGE_INFO:
      {
        Object[] objects = new Object[] {
            "bitField0_", "name_", "sqlType_", "keyType_", TableConfig.ColumnConfig.KeyType.internalGetVerifier(), "autoIncrement_", "isNullable_", };
        String info =
        "\u0001\u0005\0\u0001\u0001\b\u0005\0\0\0\u0001\u1008\0\u0002\u1008\u0001\u0006\u180c\u0002\u0007\u1007\u0003\b\u1007\u0004";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE:
      {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER:
      {
        var parser = PARSER;
        if (parser == null) {
          synchronized (TableConfig.ColumnConfig.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED:
      {
        return (byte) 1;
      }
      default:
        throw null;
      }
    }
    @Internal$ProtoNonnullApi
    public enum KeyType implements Internal.EnumLite {
        DEFAULT_NOT_KEY(0),
        PRIMARY_KEY(1);

        public static final int DEFAULT_NOT_KEY_VALUE = 0;
        public static final int PRIMARY_KEY_VALUE = 1;
        private static final Internal.EnumLiteMap<KeyType> internalValueMap;
        private final int value;

        public static Internal.EnumVerifier internalGetVerifier() {
            return KeyTypeVerifier.INSTANCE;
        }

        @Internal$ProtoMethodMayReturnNull
        public static KeyType forNumber(int n) {
            if (n == 0) {
                return DEFAULT_NOT_KEY;
            }
            if (n == 1) {
                return PRIMARY_KEY;
            }
            return null;
        }

        public static Internal.EnumLiteMap<KeyType> internalGetValueMap() {
            return internalValueMap;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Override
        public String toString() {
            return "<" + KeyType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.getNumber() + " name=" + this.name() + '>';
        }

        static {
            internalValueMap = new Internal.EnumLiteMap<KeyType>() {

                @Override
                public KeyType findValueByNumber(int n) {
                    return KeyType.forNumber(n);
                }
            };
        }

        private KeyType(int n) {
            this.value = n;
        }
        public static final class KeyTypeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new KeyTypeVerifier();

            private KeyTypeVerifier() {
            }

            @Override
            public boolean isInRange(int n) {
                return ColumnConfig.KeyType.forNumber(n) != null;
            }
        }

    }
    public static final class Builder extends GeneratedMessageLite.Builder<ColumnConfig, ColumnConfig.Builder> implements ColumnConfigOrBuilder {

      public final Builder clearAutoIncrement() {
        this.copyOnWrite();
        ColumnConfig.resetAutoIncrement(this.instance);
        return this;
      }

      public final Builder clearIsNullable() {
        this.copyOnWrite();
        ColumnConfig.resetIsNullable(this.instance);
        return this;
      }

      public final Builder clearKeyType() {
        this.copyOnWrite();
        ColumnConfig.resetKeyType(this.instance);
        return this;
      }

      public final Builder clearName() {
        this.copyOnWrite();
        ColumnConfig.resetName(this.instance);
        return this;
      }

      public final Builder clearSqlType() {
        this.copyOnWrite();
        ColumnConfig.resetSqlType(this.instance);
        return this;
      }

      @Override
      public final boolean getAutoIncrement() {
        return this.instance.getAutoIncrement();
      }

      @Override
      public final boolean getIsNullable() {
        return this.instance.getIsNullable();
      }

      @Override
      public final KeyType getKeyType() {
        return this.instance.getKeyType();
      }

      @Override
      public final String getName() {
        return this.instance.getName();
      }

      @Override
      public final ByteString getNameBytes() {
        return this.instance.getNameBytes();
      }

      @Override
      public final String getSqlType() {
        return this.instance.getSqlType();
      }

      @Override
      public final ByteString getSqlTypeBytes() {
        return this.instance.getSqlTypeBytes();
      }

      @Override
      public final boolean hasAutoIncrement() {
        return this.instance.hasAutoIncrement();
      }

      @Override
      public final boolean hasIsNullable() {
        return this.instance.hasIsNullable();
      }

      @Override
      public final boolean hasKeyType() {
        return this.instance.hasKeyType();
      }

      @Override
      public final boolean hasName() {
        return this.instance.hasName();
      }

      @Override
      public final boolean hasSqlType() {
        return this.instance.hasSqlType();
      }

      public final Builder setAutoIncrement(boolean value) {
        this.copyOnWrite();
        ColumnConfig.assignAutoIncrement(this.instance, value);
        return this;
      }

      public final Builder setIsNullable(boolean value) {
        this.copyOnWrite();
        ColumnConfig.assignIsNullable(this.instance, value);
        return this;
      }

      public final Builder setKeyType(KeyType value) {
        this.copyOnWrite();
        ColumnConfig.assignKeyType(this.instance, value);
        return this;
      }

      public final Builder setName(String value) {
        this.copyOnWrite();
        ColumnConfig.assignName(this.instance, value);
        return this;
      }

      public final Builder setNameBytes(ByteString value) {
        this.copyOnWrite();
        ColumnConfig.assignNameBytes(this.instance, value);
        return this;
      }

      public final Builder setSqlType(String value) {
        this.copyOnWrite();
        ColumnConfig.assignSqlType(this.instance, value);
        return this;
      }

      public final Builder setSqlTypeBytes(ByteString value) {
        this.copyOnWrite();
        ColumnConfig.assignSqlTypeBytes(this.instance, value);
        return this;
      }

      private Builder() {
        super(ColumnConfig.fetchDefaultInstance());
      }

      public Builder(int n) {
        this();
      }
    }


    public static ColumnConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<ColumnConfig> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ColumnConfig prototype) {
      return ((Builder)DEFAULT_INSTANCE.createBuilder(prototype));
    }

    @Internal$ProtoMethodMayReturnNull
    public static ColumnConfig parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    @Internal$ProtoMethodMayReturnNull
    public static ColumnConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ColumnConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ColumnConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ColumnConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ColumnConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ColumnConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ColumnConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ColumnConfig parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ColumnConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ColumnConfig parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ColumnConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static void assignAutoIncrement(ColumnConfig columnConfig, boolean value) {
      columnConfig.setAutoIncrement(value);
    }

    public static void assignIsNullable(ColumnConfig columnConfig, boolean value) {
      columnConfig.setIsNullable(value);
    }

    public static void assignKeyType(ColumnConfig columnConfig, KeyType value) {
      columnConfig.setKeyType(value);
    }

    public static void assignName(ColumnConfig columnConfig, String value) {
      columnConfig.setName(value);
    }

    public static void assignNameBytes(ColumnConfig columnConfig, ByteString value) {
      columnConfig.setNameBytes(value);
    }

    public static void assignSqlType(ColumnConfig columnConfig, String value) {
      columnConfig.setSqlType(value);
    }

    public static void assignSqlTypeBytes(ColumnConfig columnConfig, ByteString value) {
      columnConfig.setSqlTypeBytes(value);
    }

    public static ColumnConfig fetchDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static void resetAutoIncrement(ColumnConfig columnConfig) {
      columnConfig.clearAutoIncrement();
    }

    public static void resetIsNullable(ColumnConfig columnConfig) {
      columnConfig.clearIsNullable();
    }

    public static void resetKeyType(ColumnConfig columnConfig) {
      columnConfig.clearKeyType();
    }

    public static void resetName(ColumnConfig columnConfig) {
      columnConfig.clearName();
    }

    public static void resetSqlType(ColumnConfig columnConfig) {
      columnConfig.clearSqlType();
    }

    private void clearAutoIncrement() {
      this.bitField0_ &= -9;
      this.autoIncrement_ = false;
    }

    private void clearIsNullable() {
      this.bitField0_ &= -17;
      this.isNullable_ = false;
    }

    private void clearKeyType() {
      this.bitField0_ &= -5;
      this.keyType_ = 0;
    }

    private void clearName() {
      this.bitField0_ &= -2;
      this.name_ = ColumnConfig.getDefaultInstance().getName();
    }

    private void clearSqlType() {
      this.bitField0_ &= -3;
      this.sqlType_ = ColumnConfig.getDefaultInstance().getSqlType();
    }

    private void setAutoIncrement(boolean value) {
      this.bitField0_ |= 8;
      this.autoIncrement_ = value;
    }

    private void setIsNullable(boolean value) {
      this.bitField0_ |= 16;
      this.isNullable_ = value;
    }

    private void setKeyType(KeyType value) {
      this.keyType_ = value.getNumber();
      this.bitField0_ |= 4;
    }

    private void setName(String value) {
      value.getClass();
      this.bitField0_ |= 1;
      this.name_ = value;
    }

    private void setNameBytes(ByteString value) {
      this.name_ = value.toStringUtf8();
      this.bitField0_ |= 1;
    }

    private void setSqlType(String value) {
      value.getClass();
      this.bitField0_ |= 2;
      this.sqlType_ = value;
    }

    private void setSqlTypeBytes(ByteString value) {
      this.sqlType_ = value.toStringUtf8();
      this.bitField0_ |= 2;
    }

    @Override
    public boolean getAutoIncrement() {
      return this.autoIncrement_;
    }

    @Override
    public boolean getIsNullable() {
      return this.isNullable_;
    }

    @Override
    public KeyType getKeyType() {
      KeyType keyType = KeyType.forNumber(this.keyType_);
      return keyType == null ? KeyType.DEFAULT_NOT_KEY : keyType;
    }

    @Override
    public String getName() {
      return this.name_;
    }

    @Override
    public ByteString getNameBytes() {
      return ByteString.copyFromUtf8(this.name_);
    }

    @Override
    public String getSqlType() {
      return this.sqlType_;
    }

    @Override
    public ByteString getSqlTypeBytes() {
      return ByteString.copyFromUtf8(this.sqlType_);
    }

    @Override
    public boolean hasAutoIncrement() {
      return (this.bitField0_ & 8) != 0;
    }

    @Override
    public boolean hasIsNullable() {
      return (this.bitField0_ & 16) != 0;
    }

    @Override
    public boolean hasKeyType() {
      return (this.bitField0_ & 4) != 0;
    }

    @Override
    public boolean hasName() {
      return (this.bitField0_ & 1) != 0;
    }

    @Override
    public boolean hasSqlType() {
      return (this.bitField0_ & 2) != 0;
    }

    static {
      DEFAULT_INSTANCE = new ColumnConfig();
      GeneratedMessageLite.registerDefaultInstance(ColumnConfig.class, DEFAULT_INSTANCE);
    }
  }
  @Internal$ProtoNonnullApi
  public interface ColumnConfigOrBuilder extends MessageLiteOrBuilder {
    boolean getAutoIncrement();

    boolean getIsNullable();

    ColumnConfig.KeyType getKeyType();

    String getName();

    ByteString getNameBytes();

    String getSqlType();

    ByteString getSqlTypeBytes();

    boolean hasAutoIncrement();

    boolean hasIsNullable();

    boolean hasKeyType();

    boolean hasName();

    boolean hasSqlType();
  }

  public static TableConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<TableConfig> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static Builder newBuilder() {
    return (Builder)DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(TableConfig prototype) {
    return ((Builder)DEFAULT_INSTANCE.createBuilder(prototype));
  }

  @Internal$ProtoMethodMayReturnNull
  public static TableConfig parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  @Internal$ProtoMethodMayReturnNull
  public static TableConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static TableConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static TableConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static TableConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static TableConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static TableConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static TableConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static TableConfig parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static TableConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static TableConfig parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static TableConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static void appendAllColumns(TableConfig tableConfig, Iterable<? extends ColumnConfig> values) {
    tableConfig.addAllColumns(values);
  }

  public static void appendColumn(TableConfig tableConfig, ColumnConfig value) {
    tableConfig.addColumns(value);
  }

  public static void assignName(TableConfig tableConfig, String value) {
    tableConfig.setName(value);
  }

  public static void assignNameBytes(TableConfig tableConfig, ByteString value) {
    tableConfig.setNameBytes(value);
  }

  public static TableConfig fetchDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void insertColumn(TableConfig tableConfig, int n, ColumnConfig value) {
    tableConfig.addColumns(n, value);
  }

  public static void removeColumnAt(TableConfig tableConfig, int n) {
    tableConfig.removeColumns(n);
  }

  public static void replaceColumn(TableConfig tableConfig, int n, ColumnConfig value) {
    tableConfig.setColumns(n, value);
  }

  public static void resetColumns(TableConfig tableConfig) {
    tableConfig.clearColumns();
  }

  public static void resetName(TableConfig tableConfig) {
    tableConfig.clearName();
  }

  private void addAllColumns(Iterable<? extends ColumnConfig> values) {
    this.ensureColumnsIsMutable();
    AbstractMessageLite.addAll(values, this.columns_);
  }

  private void addColumns(ColumnConfig value) {
    value.getClass();
    this.ensureColumnsIsMutable();
    this.columns_.add(value);
  }

  private void addColumns(int n, ColumnConfig value) {
    value.getClass();
    this.ensureColumnsIsMutable();
    this.columns_.add(n, value);
  }

  private void clearColumns() {
    this.columns_ = TableConfig.emptyProtobufList();
  }

  private void clearName() {
    this.bitField0_ &= -2;
    this.name_ = TableConfig.getDefaultInstance().getName();
  }

  private void ensureColumnsIsMutable() {
    Internal.ProtobufList<ColumnConfig> protobufList = this.columns_;
    if (!protobufList.isModifiable()) {
      this.columns_ = GeneratedMessageLite.mutableCopy(protobufList);
    }
  }

  private void removeColumns(int n) {
    this.ensureColumnsIsMutable();
    this.columns_.remove(n);
  }

  private void setColumns(int n, ColumnConfig value) {
    value.getClass();
    this.ensureColumnsIsMutable();
    this.columns_.set(n, value);
  }

  private void setName(String value) {
    value.getClass();
    this.bitField0_ |= 1;
    this.name_ = value;
  }

  private void setNameBytes(ByteString value) {
    this.name_ = value.toStringUtf8();
    this.bitField0_ |= 1;
  }

  @Override
  public ColumnConfig getColumns(int n) {
    return (ColumnConfig)this.columns_.get(n);
  }

  @Override
  public int getColumnsCount() {
    return this.columns_.size();
  }

  @Override
  public List<ColumnConfig> getColumnsList() {
    return this.columns_;
  }

  public ColumnConfigOrBuilder getColumnsOrBuilder(int n) {
    return (ColumnConfigOrBuilder)this.columns_.get(n);
  }

  public List<? extends ColumnConfigOrBuilder> getColumnsOrBuilderList() {
    return this.columns_;
  }

  @Override
  public String getName() {
    return this.name_;
  }

  @Override
  public ByteString getNameBytes() {
    return ByteString.copyFromUtf8(this.name_);
  }

  @Override
  public boolean hasName() {
    return (this.bitField0_ & 1) != 0;
  }

  static {
    DEFAULT_INSTANCE = new TableConfig();
    GeneratedMessageLite.registerDefaultInstance(TableConfig.class, DEFAULT_INSTANCE);
  }
}
