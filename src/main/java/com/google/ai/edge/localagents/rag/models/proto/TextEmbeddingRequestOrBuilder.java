/*
 * Read-only access to the ordered list of EmbedText entries, shared by the request message and its
 * builder.
 */
package com.google.ai.edge.localagents.rag.models.proto;

import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

@com.google.protobuf.Internal$ProtoNonnullApi
public interface TextEmbeddingRequestOrBuilder extends
    MessageLiteOrBuilder {

  List<EmbedText> getEmbedTextsList();
  // Valid indexes run from zero to getEmbedTextsCount() minus one.
  EmbedText getEmbedTexts(int index);
  int getEmbedTextsCount();
}
