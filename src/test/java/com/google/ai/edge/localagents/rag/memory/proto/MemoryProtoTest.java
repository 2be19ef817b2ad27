/*
 * Checks that the generated memory and embedding messages survive serialization and parsing, whole
 * and length-delimited, and pins down the wire rules they follow. Each case builds a message,
 * writes it to bytes, parses it back and compares, so one equality check covers every set field at
 * once. The last test parses hand-made bytes to show three rules: how unknown enum numbers are
 * held, which fields track presence, and how metadata merges.
 */
package com.google.ai.edge.localagents.rag.memory.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.ai.edge.localagents.rag.memory.proto.TableConfig.ColumnConfig;
import com.google.ai.edge.localagents.rag.models.proto.EmbedText;
import com.google.ai.edge.localagents.rag.models.proto.TextEmbeddingRequest;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import org.junit.Test;

public class MemoryProtoTest {

  @Test
  public void memoryMessagesRoundTripThroughBytes() throws Exception {
    // Metadata is set to the empty default instance so that the round trip can show that presence
    // survives even when the submessage carries no fields.
    MemoryRecord record = MemoryRecord.newBuilder().setText("opens at 9")
        .addAllEmbeddings(List.of(0.5f, -1f, 2f)).setMetadata(Metadata.getDefaultInstance()).build();
    MemoryRecord back = MemoryRecord.parseFrom(record.toByteArray());
    assertEquals(record, back);
    // The repeated floats come back in insertion order, including the negative value.
    assertEquals(List.of(0.5f, -1f, 2f), back.getEmbeddingsList());
    assertTrue(back.hasMetadata());

    MemoryEntry entry = MemoryEntry.newBuilder().setText("long text")
        .setCustomEmbeddingText("short").setMetadata(Metadata.newBuilder(Metadata.getDefaultInstance())).build();
    assertEquals(entry, MemoryEntry.parseFrom(entry.toByteString()));
    KeyValuePair pair = KeyValuePair.newBuilder().setKey("k").setValue("v").build();
    assertEquals(pair, KeyValuePair.parseFrom(pair.toByteArray()));

    TableConfig table = TableConfig.newBuilder().setName("memory")
        .addColumns(ColumnConfig.newBuilder().setName("id").setSqlType("INTEGER")
            .setKeyType(ColumnConfig.KeyType.PRIMARY_KEY).setAutoIncrement(true))
        .addColumns(ColumnConfig.newBuilder().setName("text").setSqlType("TEXT").setIsNullable(true))
        .build();
    TableConfig table2 = TableConfig.parseFrom(table.toByteArray());
    assertEquals(table, table2);
    assertEquals(ColumnConfig.KeyType.PRIMARY_KEY, table2.getColumns(0).getKeyType());
    // The first column never set isNullable, so it reads as absent, while the second column set it
    // to true; presence is tracked apart from the value.
    assertFalse(table2.getColumns(0).hasIsNullable());
    assertTrue(table2.getColumns(1).getIsNullable());
  }

  @Test
  public void embeddingRequestRoundTripsWholeAndDelimited() throws Exception {
    EmbedText doc = EmbedText.newBuilder().setTask(EmbedText.TaskType.RETRIEVAL_DOCUMENT)
        .setTitle("hours").setText("opens at 9").build();
    EmbedText query = EmbedText.newBuilder().setText("when?").setIsQuery(true).build();
    TextEmbeddingRequest request =
        TextEmbeddingRequest.newBuilder().addEmbedTexts(doc).addEmbedTexts(query).build();
    assertEquals(request, TextEmbeddingRequest.parseFrom(request.toByteArray()));

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // writeDelimitedTo puts each message's length before it, which lets two messages share one
    // stream and be read back one at a time in the order they were written.
    doc.writeDelimitedTo(out);
    query.writeDelimitedTo(out);
    ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
    assertEquals(doc, EmbedText.parseDelimitedFrom(in));
    assertEquals(query, EmbedText.parseDelimitedFrom(in));
    // At the end of the stream parseDelimitedFrom returns null instead of throwing, which is how a
    // reader detects that no message is left.
    assertNull(EmbedText.parseDelimitedFrom(in));
  }

  @Test
  public void wireRulesForEnumsPresenceAndMetadataMerge() throws Exception {
    // Closed enums: an unknown number is not taken, but kept and written back.
    byte[] badKey = {48, 7};
    // The enum number in these bytes is not one of KeyType's values, so the field reads as unset
    // and the getter falls back to the default constant. The number is held as an unknown field,
    // which is why reserializing gives back exactly the input bytes.
    ColumnConfig column = ColumnConfig.parseFrom(badKey);
    assertFalse(column.hasKeyType());
    assertEquals(ColumnConfig.KeyType.DEFAULT_NOT_KEY, column.getKeyType());
    assertArrayEquals(badKey, column.toByteArray());
    // The same rule holds for the task enum of EmbedText.
    EmbedText text = EmbedText.parseFrom(new byte[] {8, 99});
    assertFalse(text.hasTask());
    assertEquals(EmbedText.TaskType.TASK_TYPE_UNSPECIFIED, text.getTask());

    // Explicit presence: a field set to its default is written; cleared, it is not.
    EmbedText noQuery = EmbedText.newBuilder().setIsQuery(false).build();
    assertTrue(EmbedText.parseFrom(noQuery.toByteArray()).hasIsQuery());
    // With the only field cleared, nothing is written, so the size is zero; without presence
    // tracking, a field set to false would look the same as this.
    assertEquals(0, noQuery.toBuilder().clearIsQuery().build().getSerializedSize());

    // Metadata from the wire merges into set metadata, and is taken as is where none was set.
    MemoryRecord withA = MemoryRecord.parseFrom(new byte[] {26, 3, 10, 1, 'a'});
    MemoryRecord withB = MemoryRecord.parseFrom(new byte[] {26, 3, 18, 1, 'b'});
    // The expected bytes are A's metadata followed by B's, so the fields from both messages are
    // kept rather than B's replacing A's.
    assertArrayEquals(new byte[] {10, 1, 'a', 18, 1, 'b'},
        withA.toBuilder().mergeMetadata(withB.getMetadata()).build().getMetadata().toByteArray());
    // On a builder with no metadata, the merge result equals B's metadata unchanged.
    assertEquals(withB.getMetadata(),
        MemoryRecord.newBuilder().mergeMetadata(withB.getMetadata()).build().getMetadata());
  }
}
