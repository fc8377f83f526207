package unnamed;

public enum WakeMode {
  START,
  STOP,
  STOP_AND_RESET_REPLAY_CACHE
}
