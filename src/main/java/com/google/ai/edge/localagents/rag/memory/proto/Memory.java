/*
 * Gives the package an extension-registration entry point; registerAllExtensions adds nothing to
 * the registry passed in.
 */
package com.google.ai.edge.localagents.rag.memory.proto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal$ProtoNonnullApi;

@Internal$ProtoNonnullApi
public final class Memory {
    private Memory() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
