/*
 * Read-only accessors that both MemoryEntry and its Builder implement, so code can read the
 * entry's fields from either.
 */
package com.google.ai.edge.localagents.rag.memory.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal$ProtoNonnullApi;
import com.google.protobuf.MessageLiteOrBuilder;

@Internal$ProtoNonnullApi
public interface MemoryEntryOrBuilder extends MessageLiteOrBuilder {
    boolean hasText();

    String getText();

    ByteString getTextBytes();

    boolean hasMetadata();

    // MemoryEntry returns the default Metadata instance rather than null when unset; call
    // hasMetadata to tell the two cases apart.
    Metadata getMetadata();

    boolean hasCustomEmbeddingText();

    String getCustomEmbeddingText();

    ByteString getCustomEmbeddingTextBytes();
}
