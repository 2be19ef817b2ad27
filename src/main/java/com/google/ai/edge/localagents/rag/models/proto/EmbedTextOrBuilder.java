package com.google.ai.edge.localagents.rag.models.proto;

/**
 * Read-only accessors shared by EmbedText and its Builder. Getters return defaults for unset
 * fields, and getTask maps unknown numbers to TASK_TYPE_UNSPECIFIED; use the has methods to detect
 * presence.
 */
@com.google.protobuf.Internal$ProtoNonnullApi
public interface EmbedTextOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * @return Whether the task field is set.
   */
  boolean hasTask();
  /**
   * @return The task.
   */
  EmbedText.TaskType getTask();

  /**
   * @return Whether the title field is set.
   */
  boolean hasTitle();
  /**
   * @return The title.
   */
  java.lang.String getTitle();
  /**
   * @return The bytes for title.
   */
  com.google.protobuf.ByteString
      getTitleBytes();

  /**
   * @return Whether the text field is set.
   */
  boolean hasText();
  /**
   * @return The text.
   */
  java.lang.String getText();
  /**
   * @return The bytes for text.
   */
  com.google.protobuf.ByteString
      getTextBytes();

  /**
   * @return Whether the isQuery field is set.
   */
  boolean hasIsQuery();
  /**
   * @return The isQuery.
   */
  boolean getIsQuery();
}
