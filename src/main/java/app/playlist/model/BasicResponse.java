/*
 * Immutable result that pairs a success flag with a message, giving value equality, hashing and a
 * text form built from both fields.
 */
package app.playlist.model;

import kotlin.jvm.internal.Intrinsics;

final public class BasicResponse {

	private final boolean isSuccess;
	
	private final String message;
	
	public String getMessage() {

		return message;

	}

	public BasicResponse(boolean isSuccess, String message) {
		super();

		this.isSuccess = isSuccess;

		this.message = message;

	}

	public String toString() {

		return "BasicResponse(isSuccess=" + isSuccess + ", message=" + message + ')';

	}

	public int hashCode() {

		// The flag maps to 1 or 0 and is folded with the message hash, for example true with a
		// message hash of 5 gives 1 * 31 + 5 = 36.
		int result = isSuccess ? 1 : 0;

		return result * 31 + message.hashCode();

	}

	public boolean equals(Object other) {

		// The same reference falls through to true; otherwise both the flag and the message must
		// match, and the message is compared null-tolerantly through Intrinsics.areEqual.
		if (this != other) {

			if (other instanceof BasicResponse) {

				BasicResponse response = (BasicResponse) other;

				if (isSuccess != response.isSuccess) {

					return false;

				} else if (!Intrinsics.areEqual(message, response.message)) {

					return false;

				}

			} else {

				return false;

			}

		}

		return true;

	}

}
