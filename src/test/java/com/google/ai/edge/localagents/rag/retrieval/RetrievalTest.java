/*
 * Exercises the value types used for retrieval: prompt templating, configs, requests, entities,
 * responses and semantic data entries. Each type is checked for copying through toBuilder and for
 * equality and hashing by value. The builders are also checked for refusing bad input: missing
 * required properties, nulls, metadata that is replaced after entries were added, and duplicate
 * metadata keys.
 */
package com.google.ai.edge.localagents.rag.retrieval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import com.google.ai.edge.localagents.rag.prompt.PromptBuilder;
import com.google.ai.edge.localagents.rag.retrieval.RetrievalConfig.TaskType;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import java.util.List;
import java.util.Optional;
import org.junit.Test;

public class RetrievalTest {

  @Test
  public void promptAndRequestAreBuiltAndCopied() {
    // Placeholders {0} and {1} take the arguments in order, as the expected string shows.
    String prompt = new PromptBuilder("Context: {0}\nQuestion: {1}").buildPrompt("opens at 9", "when?");
    assertEquals("Context: opens at 9\nQuestion: when?", prompt);

    RetrievalConfig config = RetrievalConfig.create(3, 0.5f, TaskType.QUESTION_ANSWERING);
    RetrievalRequest<String> request = RetrievalRequest.create(prompt, config);
    // toBuilder copies every property, so the rebuilt request equals the original and hashes the
    // same.
    assertEquals(request, request.toBuilder().build());
    assertEquals(request.hashCode(), request.toBuilder().build().hashCode());
    RetrievalConfig wider = config.toBuilder().setTopK(5).build();
    assertEquals(5, wider.getTopK());
    assertEquals(TaskType.QUESTION_ANSWERING, wider.getTask());
    // Requests compare their configs by value, so a config that differs only in topK makes the two
    // requests unequal.
    assertNotEquals(request, request.toBuilder().setConfig(wider).build());
    // Scores compare by bit pattern: -0.0 and 0.0 differ.
    assertNotEquals(config.toBuilder().setMinSimilarityScore(0f).build(),
        config.toBuilder().setMinSimilarityScore(-0f).build());
  }

  @Test
  public void entitiesEntriesAndResponsesAreBuiltAndCopied() {
    RetrievalEntity<String> plain = RetrievalEntity.create("a", List.of(1f, 0f), Optional.empty());
    // An empty Optional for metadata yields an empty map.
    assertEquals(ImmutableMap.of(), plain.getMetadata());
    RetrievalEntity<String> tagged =
        plain.toBuilder().addMetadata("page", 2).addMetadata("book", "b").build();
    assertEquals(ImmutableMap.of("page", 2, "book", "b"), tagged.getMetadata());

    RetrievalResponse<String> response =
        RetrievalResponse.<String>builder().setEntities(ImmutableList.of(plain)).addEntity(tagged).build();
    assertEquals(List.of(plain, tagged), response.getEntities());
    assertEquals(response, response.toBuilder().build());
    // A response built with no entities is not refused; its list is empty.
    assertEquals(List.of(), RetrievalResponse.<String>builder().build().getEntities());

    SemanticDataEntry<String> entry =
        SemanticDataEntry.create("text", Optional.of(ImmutableMap.of("id", 1)));
    SemanticDataEntry<String> custom =
        entry.toBuilder().addMetadata("lang", "en").setCustomEmbeddingData("short").build();
    assertEquals(ImmutableMap.of("id", 1, "lang", "en"), custom.getMetadata());
    assertEquals(Optional.of("short"), custom.getCustomEmbeddingData());
    assertEquals(Optional.empty(), entry.getCustomEmbeddingData());
    // Restoring the metadata and clearing the custom data gives a value equal to the original
    // entry, so equality covers both fields.
    assertEquals(entry, custom.toBuilder()
        .setMetadata(ImmutableMap.of("id", 1)).setCustomEmbeddingData(Optional.empty()).build());
  }

  @Test
  public void buildersRefuseMissingNullAndLateValues() {
    // The message names every missing required property, separated by spaces; topK was set, so it
    // is not listed.
    assertEquals("Missing required properties: minSimilarityScore task",
        assertThrows(IllegalStateException.class,
            () -> RetrievalConfig.builder().setTopK(1).build()).getMessage());
    assertEquals("Missing required properties: query config",
        assertThrows(IllegalStateException.class,
            () -> RetrievalRequest.builder().build()).getMessage());
    assertEquals("Missing required properties: data",
        assertThrows(IllegalStateException.class,
            () -> SemanticDataEntry.builder().build()).getMessage());
    // An entity that has only its data set is refused too.
    assertThrows(IllegalStateException.class,
        () -> RetrievalEntity.builder().setData("a").build());

    assertThrows(NullPointerException.class, () -> RetrievalConfig.builder().setTask(null));
    assertThrows(NullPointerException.class,
        () -> RetrievalRequest.create(null, RetrievalConfig.create(1, 0f, TaskType.RETRIEVAL_QUERY)));
    assertThrows(NullPointerException.class,
        () -> SemanticDataEntry.<String>builder().setCustomEmbeddingData((String) null));

    // Once addMetadata has started collecting entries, setMetadata on the same builder throws
    // rather than discard them; the same rule holds for a response builder's entities.
    assertThrows(IllegalStateException.class,
        () -> RetrievalEntity.builder().addMetadata("k", 1).setMetadata(ImmutableMap.of()));
    assertThrows(IllegalStateException.class,
        () -> SemanticDataEntry.builder().addMetadata("k", 1).setMetadata(ImmutableMap.of()));
    RetrievalEntity<String> e = RetrievalEntity.create("a", List.of(), Optional.empty());
    assertThrows(IllegalStateException.class,
        () -> RetrievalResponse.<String>builder().addEntity(e).setEntities(ImmutableList.of()));
    // A duplicate metadata key is detected at build time and fails with IllegalArgumentException
    // rather than one value being kept.
    assertThrows(IllegalArgumentException.class,
        () -> SemanticDataEntry.builder().setData("x").addMetadata("k", 1).addMetadata("k", 2).build());
  }
}
