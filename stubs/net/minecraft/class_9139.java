// Stand-in for the game's PacketCodec: how a value is written to and read from a buffer.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

public record class_9139<B, V>(BiConsumer<B, V> encoder, Function<B, V> decoder) {
    public interface Function4<T1, T2, T3, T4, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4);
    }

    public static <B, C, T1, T2, T3, T4> class_9139<B, C> method_56905(
            class_9139<B, T1> codec1, Function<C, T1> from1, class_9139<B, T2> codec2, Function<C, T2> from2,
            class_9139<B, T3> codec3, Function<C, T3> from3, class_9139<B, T4> codec4, Function<C, T4> from4,
            Function4<T1, T2, T3, T4, C> to) {
        return new class_9139<>((buf, value) -> {
            codec1.encoder.accept(buf, from1.apply(value));
            codec2.encoder.accept(buf, from2.apply(value));
            codec3.encoder.accept(buf, from3.apply(value));
            codec4.encoder.accept(buf, from4.apply(value));
        }, buf -> to.apply(codec1.decoder.apply(buf), codec2.decoder.apply(buf), codec3.decoder.apply(buf), codec4.decoder.apply(buf)));
    }
}
