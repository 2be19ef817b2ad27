/*
 * Read-only accessors shared by a memory record and its builder for text, float embeddings and
 * metadata.
 */
package com.google.ai.edge.localagents.rag.memory.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal$ProtoNonnullApi;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

@Internal$ProtoNonnullApi
public interface MemoryRecordOrBuilder extends MessageLiteOrBuilder {
        float getEmbeddings(int i);

        int getEmbeddingsCount();

        List<Float> getEmbeddingsList();

        // Returns the default Metadata when unset, so use hasMetadata to tell unset from empty.
        Metadata getMetadata();

        String getText();

        ByteString getTextBytes();

        boolean hasMetadata();

        boolean hasText();
}
