#!/bin/sh
# Made the committed media of the stand-in server once (Debian's ffmpeg + zip); CI never runs this.
set -e
cd "$(dirname "$0")/src/main/resources/stubs/media"
ffmpeg -y -f lavfi -i testsrc=size=320x240:rate=25:duration=2 -f lavfi -i sine=frequency=440:sample_rate=44100:duration=2 \
  -c:v libx264 -profile:v baseline -preset veryslow -crf 35 -pix_fmt yuv420p -g 25 -c:a aac -b:a 32k -ac 1 -shortest \
  -movflags +faststart sample.mp4
ffmpeg -y -i sample.mp4 -c copy -bsf:v h264_mp4toannexb -f mpegts sample.ts
ffmpeg -y -i sample.mp4 -c copy sample.mkv
mkdir -p hls && ffmpeg -y -i sample.mp4 -c copy -bsf:v h264_mp4toannexb -f hls -hls_time 10 -hls_list_size 0 \
  -hls_playlist_type vod -hls_segment_filename 'hls/seg%d.ts' hls/index.m3u8
ffmpeg -y -f lavfi -i color=c=0x1E88E5:s=64x64 -frames:v 1 logo.png
d=$(mktemp -d) && echo 'Local stand-in update package (not installable).' > "$d/README.txt" && (cd "$d" && zip -q -X app.apk README.txt) && mv "$d/app.apk" . && rm -r "$d"
