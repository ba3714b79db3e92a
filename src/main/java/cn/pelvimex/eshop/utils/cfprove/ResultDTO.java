package cn.pelvimex.eshop.utils.cfprove;

/**
 * What CertificateNo read from an ID number: statueMessage "0" for a valid number with its
 * holder's age, "-1" for an invalid one (age 0).
 */
public class ResultDTO {
    public static final String VALID = "0";
    public static final String INVALID = "-1";

    private final String statueMessage;
    private final int age;

    ResultDTO(String statueMessage, int age) {
        this.statueMessage = statueMessage;
        this.age = age;
    }

    public String getStatueMessage() {
        return statueMessage;
    }

    /** Full years since the birth date in the number. */
    public int getAge() {
        return age;
    }
}
