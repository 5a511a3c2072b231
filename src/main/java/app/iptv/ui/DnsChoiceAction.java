/*
 * Reports a DNS choice to onDnsSelected when run, in one of three modes fixed at construction:
 * mode 0 and the default mode send "system" when useSystemDns is set and a DNS-over-HTTPS URL
 * otherwise, each with its own URL, while mode 1 sends the negated flag.
 */
package app.iptv.ui;

public final class DnsChoiceAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onDnsSelected;
    public final boolean useSystemDns;
    public final int actionType;

    public DnsChoiceAction(kotlin.jvm.functions.Function1 onDnsSelected, boolean useSystemDns) {
        // The two-argument constructor always picks mode 1, so true sends Boolean false and false
        // sends Boolean true.
        this.actionType = 1;
        this.onDnsSelected = onDnsSelected;
        this.useSystemDns = useSystemDns;
    }

    @Override
    public final Object invoke() {
        // The handler gets a String in mode 0 and the default but a Boolean in mode 1; any
        // actionType other than 0 or 1, such as 2, takes the default.
        switch (this.actionType) {
            case 0:
                if (this.useSystemDns) {
                    this.onDnsSelected.invoke("system");
                } else {
                    this.onDnsSelected.invoke("https://cloudflare-dns.com/dns-query");
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                this.onDnsSelected.invoke(Boolean.valueOf(!this.useSystemDns));
                return kotlin.Unit.INSTANCE;
            default:
                if (this.useSystemDns) {
                    this.onDnsSelected.invoke("system");
                } else {
                    this.onDnsSelected.invoke("https://dns.google/dns-query");
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    public DnsChoiceAction(boolean useSystemDns, kotlin.jvm.functions.Function1 onDnsSelected, int actionType) {
        this.actionType = actionType;
        this.useSystemDns = useSystemDns;
        this.onDnsSelected = onDnsSelected;
    }
}
