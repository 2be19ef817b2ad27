/*
 * Read access shared by a protobuf key-value pair message and its builder: whether the key and
 * value are set, and each one as text or as UTF-8 bytes.
 */
package com.google.ai.edge.localagents.rag.memory.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal$ProtoNonnullApi;
import com.google.protobuf.MessageLiteOrBuilder;

@Internal$ProtoNonnullApi
public interface KeyValuePairOrBuilder extends MessageLiteOrBuilder {
    boolean hasKey();

    String getKey();

    ByteString getKeyBytes();

    boolean hasValue();

    String getValue();

    ByteString getValueBytes();
}
