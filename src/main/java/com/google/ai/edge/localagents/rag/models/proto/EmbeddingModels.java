/*
 * Non-instantiable holder whose only method takes an extension registry and adds nothing to it.
 */
package com.google.ai.edge.localagents.rag.models.proto;

@com.google.protobuf.Internal$ProtoNonnullApi
public final class EmbeddingModels {
  private EmbeddingModels() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
