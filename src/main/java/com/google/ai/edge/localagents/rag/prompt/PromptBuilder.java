/*
 * Turns a fixed java.text.MessageFormat template into prompt text by filling in positional
 * arguments.
 */
package com.google.ai.edge.localagents.rag.prompt;

import java.text.MessageFormat;

public final class PromptBuilder {
  private final MessageFormat messageFormat;

  public PromptBuilder(String promptTemplate) {
    // The template is parsed once here, so a malformed pattern fails at construction rather than
    // at each prompt.
    this.messageFormat = new MessageFormat(promptTemplate);
  }

  public String buildPrompt(Object... args) {
    // Argument {0} takes args[0]; for example, the template "Q: {0}" with "hi" gives "Q: hi".
    return messageFormat.format(args);
  }
}
