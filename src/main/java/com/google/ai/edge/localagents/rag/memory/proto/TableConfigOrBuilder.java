/*
 * Read access shared by a protobuf table config message and its builder: its optional name and its
 * ordered list of column configs.
 */
package com.google.ai.edge.localagents.rag.memory.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal$ProtoNonnullApi;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

@Internal$ProtoNonnullApi
public interface TableConfigOrBuilder extends MessageLiteOrBuilder {
    // n is a zero-based index below getColumnsCount().
    TableConfig.ColumnConfig getColumns(int n);

    int getColumnsCount();

    List<TableConfig.ColumnConfig> getColumnsList();

    String getName();

    ByteString getNameBytes();

    boolean hasName();
}
