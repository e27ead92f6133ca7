package net.valrevel.oldf3screen.client.debug;

/**
 * Bytes allocated per second, sampled at most every 500 ms.
 */
public class AllocationRateCalculator {
	private long lastTime;
	private long lastUsed;
	private long rate;

	public long get(long usedBytes) {
		long now = System.currentTimeMillis();
		if (now - lastTime >= 500) {
			// A shrunk heap means a collection ran.
			if (lastTime > 0 && usedBytes >= lastUsed) {
				rate = (usedBytes - lastUsed) * 1000 / (now - lastTime);
			}
			lastTime = now;
			lastUsed = usedBytes;
		}
		return rate;
	}
}
