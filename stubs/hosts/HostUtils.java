/*
 * Stand-in for an HTTP client's private host helper: decodes the text form of an IPv6 address (RFC 4291:
 * groups of up to four hex digits, one "::" for a run of zero groups, an optional dotted IPv4 tail).
 */
package hosts;

public final class HostUtils {
    private HostUtils() {
    }

    /** The 16 bytes of the address in input[from, to), or null when it is not a valid IPv6 literal. */
    public static byte[] decodeIpv6(String input, int from, int to) {
        byte[] address = new byte[16];
        int length = 0;
        int gap = -1;
        int i = from;
        if (input.startsWith("::", i) && i + 2 <= to) {
            gap = 0;
            i += 2;
        }
        while (i < to && length < 16) {
            int start = i;
            int value = 0;
            while (i < to && Character.digit(input.charAt(i), 16) != -1 && i - start < 4) {
                value = (value << 4) | Character.digit(input.charAt(i), 16);
                i++;
            }
            if (i == start) {
                return null;
            }
            if (i < to && input.charAt(i) == '.') {
                // dotted IPv4 tail in the last 4 bytes
                if (length > 12 || !decodeIpv4(input, start, to, address, length)) {
                    return null;
                }
                length += 4;
                i = to;
                break;
            }
            address[length++] = (byte) (value >>> 8);
            address[length++] = (byte) value;
            if (i == to) {
                break;
            }
            if (input.charAt(i) != ':') {
                return null;
            }
            i++;
            if (i < to && input.charAt(i) == ':') {
                if (gap != -1) {
                    return null;
                }
                gap = length;
                i++;
            } else if (i == to) {
                return null;
            }
        }
        if (i != to || (gap == -1 && length != 16) || (gap != -1 && length > 14)) {
            return null;
        }
        if (gap != -1) {
            int tail = length - gap;
            System.arraycopy(address, gap, address, 16 - tail, tail);
            java.util.Arrays.fill(address, gap, 16 - tail, (byte) 0);
        }
        return address;
    }

    private static boolean decodeIpv4(String input, int from, int to, byte[] out, int offset) {
        String[] parts = input.substring(from, to).split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (int k = 0; k < 4; k++) {
            String part = parts[k];
            if (part.isEmpty() || part.length() > 3 || (part.length() > 1 && part.charAt(0) == '0')) {
                return false;
            }
            for (int c = 0; c < part.length(); c++) {
                if (part.charAt(c) < '0' || part.charAt(c) > '9') {
                    return false;
                }
            }
            int value = Integer.parseInt(part);
            if (value > 255) {
                return false;
            }
            out[offset + k] = (byte) value;
        }
        return true;
    }
}
