/*
 * Exercises three parts of the rag library in one JUnit test: it fills a prompt template, builds a
 * retrieval request for the same question, and round-trips a MemoryRecord through its protobuf
 * bytes, printing all three.
 */
package library;

import com.google.ai.edge.localagents.rag.memory.proto.MemoryRecord;
import com.google.ai.edge.localagents.rag.memory.proto.Metadata;
import com.google.ai.edge.localagents.rag.prompt.PromptBuilder;
import com.google.ai.edge.localagents.rag.retrieval.RetrievalConfig;
import com.google.ai.edge.localagents.rag.retrieval.RetrievalRequest;
import java.util.List;
import org.junit.Test;

/**
 * The library example: builds a prompt and a retrieval request with the rag types, and writes a
 * MemoryRecord to bytes and reads it back. Plain JUnit: nothing here needs Android.
 */
public class LibraryExample {

  @Test
  public void run() throws Exception {
    String question = "When does the library open on Saturdays?";
    String context = "The library opens at 9 on weekdays and at 10 on Saturdays.";
    // Context and question are passed in that order to fill the {0} and {1} slots of the template.
    String prompt = new PromptBuilder(
            "Answer the question from the context.\nContext: {0}\nQuestion: {1}\nAnswer:")
        .buildPrompt(context, question);
    RetrievalRequest<String> request = RetrievalRequest.create(
        question, RetrievalConfig.create(3, 0.6f, RetrievalConfig.TaskType.QUESTION_ANSWERING));

    MemoryRecord record = MemoryRecord.newBuilder()
        .setText(context)
        .addAllEmbeddings(List.of(0.12f, -0.5f, 0.83f))
        .setMetadata(Metadata.getDefaultInstance())
        .build();
    byte[] bytes = record.toByteArray();
    MemoryRecord back = MemoryRecord.parseFrom(bytes);
    // Protobuf message equality compares the fields, so this fails if text, embeddings or metadata
    // change across toByteArray and parseFrom.
    if (!back.equals(record)) {
      throw new AssertionError("record read back differs: " + back);
    }

    System.out.println("prompt:\n" + prompt);
    System.out.println("request: " + request);
    // hasMetadata reports true because setMetadata marked the field present, though the metadata
    // is the empty default.
    System.out.println("record read back from " + bytes.length + " bytes: text=\"" + back.getText()
        + "\" embeddings=" + back.getEmbeddingsList() + " hasMetadata=" + back.hasMetadata());
  }
}
