package system.Data.Pool;

/**
 * Une erreur étant survenue suite à un délai d'attente trop long.
 */
public class TimeoutException extends Exception {
	/**
	 * Only a message is kept; no cause is attached.
	 */
	public TimeoutException(String msg) {
		super(msg);
	}
}
