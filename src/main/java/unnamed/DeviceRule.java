package unnamed;

/**
 * A device, named by its build brand and device name (Build.BRAND, Build.DEVICE), that the app
 * treats in its own way.
 */
public final class DeviceRule {
    public static final Factory FACTORY = new Factory();

    public final String brand;
    public final String device;

    public DeviceRule(String brand, String device) {
        this.brand = brand;
        this.device = device;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DeviceRule)) {
            return false;
        }
        DeviceRule rule = (DeviceRule) other;
        return this.brand != null && this.brand.equalsIgnoreCase(rule.brand)
                && this.device != null && this.device.equalsIgnoreCase(rule.device);
    }

    @Override
    public int hashCode() {
        return (this.brand == null ? 0 : this.brand.toLowerCase().hashCode()) * 31
                + (this.device == null ? 0 : this.device.toLowerCase().hashCode());
    }

    public static final class Factory {
        public static DeviceRule of(String brand, String device) {
            return new DeviceRule(brand, device);
        }
    }
}
