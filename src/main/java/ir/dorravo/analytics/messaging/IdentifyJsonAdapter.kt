/*
 * Reads and writes Identify as a JSON object with six keys: identity plus the inherited event, id,
 * signature, time and type. Reading stores each key in a local, builds Identify with only
 * identity, then overwrites inherited properties only for keys that were present, so absent keys
 * keep the object's own defaults. Writing always emits all six keys in the same order.
 */
package ir.dorravo.analytics.messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ir.dorravo.utils.common.Time

internal class IdentifyJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Identify>() {
    /**
     * Positions in this list are the indexes matched by the when in fromJson, so reordering it
     * changes which field each value lands in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identity", "event", "id",
            "signature", "time", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "identity")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "event")

    private val timeAdapter: JsonAdapter<Time> = moshi.adapter(Time::class.java, emptySet(),
            "time")

    override fun fromJson(reader: JsonReader): Identify {
        var identity: String? = null
        var event: String? = null
        var id: String? = null
        var signature: String? = null
        // Signature may legitimately be null, so this flag records that the key appeared;
        // {"signature":null} sets it to null, while a missing key keeps the default.
        var signature_set = false
        var time: Time? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> identity = nullableStringAdapter.fromJson(reader)
                // Event, id, time and type throw on an explicit JSON null, unlike identity and
                // signature, which accept it.
                1 -> event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event",
                        "event", reader)
                2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                3 -> {
                    signature = nullableStringAdapter.fromJson(reader)
                    signature_set = true
                }
                4 -> time = timeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time",
                        "time", reader)
                5 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Identify(
                identity = identity
        ).apply {
            this.event = event ?: this.event
            this.id = id ?: this.id
            this.signature = if (signature_set) signature else this.signature
            this.time = time ?: this.time
            this.type = type ?: this.type
        }
    }

    override fun toJson(writer: JsonWriter, value_: Identify?) {
        if (value_ == null) {
            // A null Identify is rejected here; writing a nullable value needs the nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identity")
        nullableStringAdapter.toJson(writer, value_.identity)
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("signature")
        nullableStringAdapter.toJson(writer, value_.signature)
        writer.name("time")
        timeAdapter.toJson(writer, value_.time)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(30)
                .append("GeneratedJsonAdapter(").append("Identify").append(')')
                .toString()
    }
}
