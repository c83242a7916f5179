/*
 * Reads a table out of a ByteBuffer by following stored 32-bit relative offsets: init records the
 * table position and locates its vtable, and the getters resolve positions relative to that table.
 */
package app.buffer;

import java.nio.ByteBuffer;

public abstract class BufferTable {

  protected ByteBuffer buffer;
  protected int offset;
  DeviceCatalogAdapter helper;

  {
    helper = DeviceCatalogAdapter.getDefault();
  }

  protected int getIndirectOffset(int vectorOffset) {
    return vectorOffset + buffer.getInt(vectorOffset);
  }

  protected int getVectorStart(int postion) {
    int offset = postion + this.offset;
    offset += buffer.getInt(offset);
    return offset + 4;
  }

  protected int getIndirectInt(int postion) {
    int offset = postion + this.offset;
    return buffer.getInt(offset + buffer.getInt(offset));
  }

  private int vtableStart;
  private int vtableLength;

  protected void init(int postion, ByteBuffer buffer) {
    this.buffer = buffer;
    if (buffer != null) {
      this.offset = postion;
      // The int stored at the table position is subtracted from it to reach the vtable, whose
      // first short is its length.
      vtableStart = postion - buffer.getInt(postion);
      vtableLength = this.buffer.getShort(vtableStart);
    } else {
      this.offset = 0;
      vtableStart = 0;
      vtableLength = 0;
    }
  }

  protected int getFieldOffset(int fieldIndex) {
    // Indexes at or beyond vtableLength return 0.
    return (fieldIndex < vtableLength) ? buffer.getShort(vtableStart + fieldIndex) : 0;
  }

}
