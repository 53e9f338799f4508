package p3;

/** Stand-in for the player library's player type whose listener (c_2) e3/CallbackDispatcher.java relays events to. */
public interface c1_2 {
    interface c_2 {
        void P(q0_2 value);

        void b0(c1_2 player, d_2 events);
    }

    /** The set of events that happened together. */
    final class d_2 {
        public final f5.l_2 a;

        public d_2(f5.l_2 flags) {
            a = flags;
        }
    }
}
