package com.google.ai.edge.localagents.rag.memory.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal$ProtoNonnullApi;
import com.google.protobuf.Parser;

/**
 * The metadata of a memory record or entry. It declares no fields of its own: the fields it is
 * given on the wire are kept as unknown fields, so they survive parsing, merging and writing.
 */
@Internal$ProtoNonnullApi
public final class Metadata extends GeneratedMessageLite<Metadata, Metadata.Builder> {
    private Metadata() {
    }

    public static Builder newBuilder(Metadata prototype) { return DEFAULT_INSTANCE.createBuilder(prototype); }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", null);
            case NEW_MUTABLE_INSTANCE:
                return new Metadata();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Metadata> parser = PARSER;
                if (parser == null) {
                    synchronized (Metadata.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new DefaultInstanceBasedParser<Metadata>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw null;
    }

    /** The metadata of a memory record or entry. */
    public static final class Builder extends GeneratedMessageLite.Builder<Metadata, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    private static final Metadata DEFAULT_INSTANCE;

    public static Metadata getDefaultInstance() { return DEFAULT_INSTANCE; }

    private static volatile Parser<Metadata> PARSER;

    static {
        Metadata defaultInstance = new Metadata();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Metadata.class, defaultInstance);
    }
}
